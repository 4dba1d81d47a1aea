package unnamed;

import android.view.View;

/**
 * Title and value pair. The bits are 0x1 title, 0x2 value color, 0x4 title color, 0x8 value, 0x20
 * text size and 0x40 full invalidation. Bit 0x40 is in every mask checked in d(), so a full pass
 * rewrites every view.
 */
public class ItemTextStatisticBinding extends af  {

    private static final af.b sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // variables
    private int mValueColor;
    private java.lang.String mValue;
    private String mTitle;
    private int mTitleColor;
    private float mTextSize;
    private long mDirtyFlags = -1L;
    // views
    private final android.widget.LinearLayout rootLayout;
    private final com.altemex.learningenglish.widget.CustomTextView titleView;
    private final com.altemex.learningenglish.widget.CustomTextView valueView;

    public ItemTextStatisticBinding(t bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = a(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleView = (com.altemex.learningenglish.widget.CustomTextView) bindings[1];
        this.titleView.setTag(null);
        this.valueView = (com.altemex.learningenglish.widget.CustomTextView) bindings[2];
        this.valueView.setTag(null);
        a(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x40L;
        }
        g();
    }

    @Override
    public boolean e() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean a(int localFieldId, Object object, int fieldId) {
        return false;
    }


    @Override
    protected void d() {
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
        // A color of 0 is fully transparent black, so it always stands for the default color
        // resource instead.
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
        // -0.0F counts as zero here too. NaN does not, and it is passed on as the size.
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
        int valueColorZeroValueColor = ((dirtyFlags & 0x42L) != 0) ? ((valueColorZero) ? (a(valueView, 2131690078)) : (valueColor)) : 0;
        int titleColorZeroTitleColor = ((dirtyFlags & 0x44L) != 0) ? ((titleColorZero) ? (a(titleView, 2131690078)) : (titleColor)) : 0;
        // Only titleView gets this size; valueView is not resized here. Example: a textSize of 18F
        // is used as it is, while 0.0F reads the default dimension.
        float textSizeZeroUseDefaultDimens = ((dirtyFlags & 0x60L) != 0) ? ((textSizeZero) ? (titleView.getResources().getDimension(2131427396)) : (textSize)) : 0.0F;
        if ((dirtyFlags & 0x41L) != 0) {
            aj.a(this.titleView, itemTitle);
        }
        if ((dirtyFlags & 0x44L) != 0) {
            this.titleView.setTextColor(titleColorZeroTitleColor);
        }
        // Color and size have separate guards, so a title-color change does not reapply the size,
        // and the reverse holds too.
        if ((dirtyFlags & 0x60L) != 0) {
            aj.a(this.titleView, textSizeZeroUseDefaultDimens);
        }
        if ((dirtyFlags & 0x48L) != 0) {
            aj.a(this.valueView, itemValue);
        }
        if ((dirtyFlags & 0x42L) != 0) {
            this.valueView.setTextColor(valueColorZeroValueColor);
        }
    }

    public static ItemTextStatisticBinding bind(View view, t bindingComponent) {
        if (!"layout/item_text_statistic_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemTextStatisticBinding(bindingComponent, view);
    }
}
