/*
 * Fills a grid menu cell with an icon, a label, a click listener and a label text size. Each of
 * the four variables owns one dirty bit: 0x1 fraction, 0x2 click listener, 0x4 icon and 0x8 label,
 * while 0x10 marks a full refresh. executeBindings therefore updates each view property only when
 * its own bit or 0x10 is set. The label size falls back to a dimension resource when the fraction
 * is not positive, and setVariable accepts no id here.
 */
package unnamed;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.adapters.ImageViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.altemex.learningenglish.R;
import com.altemex.learningenglish.widget.CustomTextView;

public class ItemGridMenuBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    public final CustomTextView label;
    public final ImageView icon;
    private final RelativeLayout rootLayout;
    // variables
    private float mFraction;
    private View.OnClickListener mClickListener;
    private Drawable mIcon;
    private java.lang.String mLabel;

    public ItemGridMenuBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.icon = (ImageView) bindings[1];
        this.icon.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.label = (CustomTextView) bindings[2];
        this.label.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is part of every mask in executeBindings, so this one bit refreshes all
                // four properties.
                mDirtyFlags = 0x10L;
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
        float fraction = mFraction;
        boolean fractionGT00 = false;
        View.OnClickListener clickListener = mClickListener;
        Drawable icon = mIcon;
        float textViewDimensionResultFloatLabelResourcesGetDimension00 = 0;
        java.lang.String label = mLabel;

        // Mask 0x11 matches the fraction bit or a full refresh.
        if ((dirtyFlags & 0x11L) != 0) {



                // read fraction > 0f
                fractionGT00 = (fraction) > (0f);
            if((dirtyFlags & 0x11L) != 0) {
                if(fractionGT00) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }


            // read fraction > 0f ? fraction : default label size
            textViewDimensionResultFloatLabelResourcesGetDimension00 = ((fractionGT00) ? (fraction) : (this.label.getResources().getDimension(R.dimen.def_size)));
        }
        if ((dirtyFlags & 0x14L) != 0) {
            // Mask 0x14: icon bit or full refresh; a null drawable is passed on as is.
            ImageViewBindingAdapter.setImageDrawable(this.icon, icon);
        }
        if ((dirtyFlags & 0x12L) != 0) {
            // Mask 0x12: listener bit or full refresh; a null listener clears the root's click
            // handler.
            this.rootLayout.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            // Mask 0x18: label bit or full refresh.
            TextViewBindingAdapter.setText(this.label, label);
        }
        if ((dirtyFlags & 0x11L) != 0) {
            // For example, a fraction of 0 fails the > 0f test, so the size comes from
            // R.dimen.def_size via getDimension, while a fraction of 14.5 is used as is.
            TextViewBindingAdapter.setTextSize(this.label, textViewDimensionResultFloatLabelResourcesGetDimension00);
        }
    }

    public static ItemGridMenuBinding bind(View view, DataBindingComponent bindingComponent) {
        // A missing or different root tag throws a RuntimeException.
        if (!"layout/item_grid_menu_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemGridMenuBinding(bindingComponent, view);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
