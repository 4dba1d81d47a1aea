/*
 * Binds a title and value pair whose colors and title size fall back to resources when the stored
 * field is zero. executeBindings copies and clears the dirty flags under the lock, then checks
 * each styled field for zero. It writes each view only when that field's bit or the
 * full-invalidation bit is set. The value view gets text and a color but never a size; the
 * resolved size goes to the title view alone.
 */
package unnamed;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.view.View;
import com.altemex.learningenglish.R;

/**
 * Title and value pair. The bits are 0x1 title, 0x2 value color, 0x4 title color, 0x8 value, 0x20
 * text size and 0x40 full invalidation. Bit 0x40 is in every mask checked in executeBindings(), so a full pass
 * rewrites every view.
 */
public class ItemTextStatisticBinding extends ViewDataBinding  {

    private static final IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // variables
    private int mValueColor;
    private java.lang.String mValue;
    private String mTitle;
    private int mTitleColor;
    private float mTextSize;
    /**
     * Starting at -1L marks every bit dirty until invalidateAll narrows it to 0x40.
     */
    private long mDirtyFlags = -1L;
    // views
    private final android.widget.LinearLayout rootLayout;
    private final com.altemex.learningenglish.widget.CustomTextView titleView;
    private final com.altemex.learningenglish.widget.CustomTextView valueView;

    public ItemTextStatisticBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Three slots: the root in slot 0, the title view in slot 1 and the value view in slot 2.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleView = (com.altemex.learningenglish.widget.CustomTextView) bindings[1];
        this.titleView.setTag(null);
        this.valueView = (com.altemex.learningenglish.widget.CustomTextView) bindings[2];
        this.valueView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemTitle = mTitle;
        int valueColor = mValueColor;
        int titleColor = mTitleColor;
        java.lang.String itemValue = mValue;
        boolean textSizeZero = false;
        boolean valueColorZero = false;
        boolean titleColorZero = false;
        float textSize = mTextSize;
        // Mask 0x42 pairs the value-color bit with 0x40; the branch bits from 0x80 upward only
        // record results in the local copy and appear in no later mask.
        if ((dirtyFlags & 0x42L) != 0) {



                // read valueColor == 0
                valueColorZero = (valueColor) == (0);
            if((dirtyFlags & 0x42L) != 0) {
                if(valueColorZero) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
        }
        if ((dirtyFlags & 0x44L) != 0) {



                // read titleColor == 0
                titleColorZero = (titleColor) == (0);
            if((dirtyFlags & 0x44L) != 0) {
                if(titleColorZero) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }
        }
        if ((dirtyFlags & 0x60L) != 0) {



                // read textSize == 0.0F
                textSizeZero = (textSize) == (0.0F);
            if((dirtyFlags & 0x60L) != 0) {
                if(textSizeZero) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }

        }
        // zero values fall back to the default color and text size resources
        int valueColorZeroValueColor = ((dirtyFlags & 0x42L) != 0) ? ((valueColorZero) ? (getColorFromResource(valueView, R.color.text_primary)) : (valueColor)) : 0;
        // Trace: titleColor 0 becomes text_primary resolved from titleView, while any nonzero int
        // is used as the color itself; a color whose int value is 0 therefore always maps to
        // text_primary.
        int titleColorZeroTitleColor = ((dirtyFlags & 0x44L) != 0) ? ((titleColorZero) ? (getColorFromResource(titleView, R.color.text_primary)) : (titleColor)) : 0;
        // The default size is resolved from titleView's resources, and titleView is the only view
        // it is applied to.
        float textSizeZeroUseDefaultDimens = ((dirtyFlags & 0x60L) != 0) ? ((textSizeZero) ? (titleView.getResources().getDimension(R.dimen.statistic_text_size)) : (textSize)) : 0.0F;
        // Title and value text are written on their own bits 0x1 and 0x8 or on a full pass, apart
        // from the color and size steps.
        if ((dirtyFlags & 0x41L) != 0) {
            TextViewBindingAdapter.setText(this.titleView, itemTitle);
        }
        if ((dirtyFlags & 0x44L) != 0) {
            this.titleView.setTextColor(titleColorZeroTitleColor);
        }
        if ((dirtyFlags & 0x60L) != 0) {
            TextViewBindingAdapter.setTextSize(this.titleView, textSizeZeroUseDefaultDimens);
        }
        if ((dirtyFlags & 0x48L) != 0) {
            TextViewBindingAdapter.setText(this.valueView, itemValue);
        }
        if ((dirtyFlags & 0x42L) != 0) {
            this.valueView.setTextColor(valueColorZeroValueColor);
        }
    }

    public static ItemTextStatisticBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a view tagged exactly with this layout marker is accepted; a null or different tag
        // throws.
        if (!"layout/item_text_statistic_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemTextStatisticBinding(bindingComponent, view);
    }
}
