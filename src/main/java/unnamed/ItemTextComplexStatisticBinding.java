/*
 * Styles a statistic cell in a GridLayout. The label and value text sizes come from mRatio, the
 * detail and subtitle colors come from mFirstValue and mSecondValue, and the label, value and
 * footer colors are fixed to White. A zero in any of the three fields selects a resource default.
 * Bit 0x20, set by invalidateAll, is part of every mask, so the constructor's first pass writes
 * every styled view; bits 0x2, 0x4 and 0x10 each guard the views of one field.
 */
package unnamed;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.view.View;
import com.altemex.learningenglish.R;

public class ItemTextComplexStatisticBinding extends ViewDataBinding  {

    private static final IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // variables
    private int mFirstValue;
    private int mSecondValue;
    private float mRatio;
    /**
     * Starting at -1L marks every bit dirty until invalidateAll narrows it to 0x20.
     */
    private long mDirtyFlags = -1L;
    // views
    private final android.support.v7.widget.GridLayout rootLayout;
    private final com.altemex.learningenglish.widget.CustomTextView labelView;
    private final com.altemex.learningenglish.widget.CustomTextView valueView;
    private final com.altemex.learningenglish.widget.CustomTextView subtitleView;
    private final com.altemex.learningenglish.widget.CustomTextView footerView;
    private final com.altemex.learningenglish.widget.CustomTextView detailView;

    public ItemTextComplexStatisticBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Six slots: the grid root in slot 0 and the five text views in slots 1 to 5, each found
        // by its binding tag.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.rootLayout = (android.support.v7.widget.GridLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.labelView = (com.altemex.learningenglish.widget.CustomTextView) bindings[1];
        this.labelView.setTag(null);
        this.valueView = (com.altemex.learningenglish.widget.CustomTextView) bindings[2];
        this.valueView.setTag(null);
        this.subtitleView = (com.altemex.learningenglish.widget.CustomTextView) bindings[3];
        this.subtitleView.setTag(null);
        this.footerView = (com.altemex.learningenglish.widget.CustomTextView) bindings[4];
        this.footerView.setTag(null);
        this.detailView = (com.altemex.learningenglish.widget.CustomTextView) bindings[5];
        this.detailView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
            // 0x20 alone satisfies the masks 0x22, 0x24 and 0x30 as well as the fixed-color check.
            mDirtyFlags = 0x20L;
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
        int firstValue = mFirstValue;
        int secondValue = mSecondValue;
        float valueViewRatioZeroRatioValueViewGetResources = 0;
        float labelViewRatioZeroRatioLabelViewGetResources = 0;
        boolean ratioZero = false;
        boolean firstZero = false;
        boolean secondZero = false;
        float ratio = mRatio;
        // Mask 0x22 is firstValue's own bit 0x2 plus the full-invalidation bit.
        if ((dirtyFlags & 0x22L) != 0) {



                // read firstValue == 0
                firstZero = (firstValue) == (0);
            if((dirtyFlags & 0x22L) != 0) {
                if(firstZero) {
                        // The branch bits from 0x40 upward only record which side was taken in the
                        // local copy; no later mask includes them.
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }
        }
        if ((dirtyFlags & 0x24L) != 0) {



                // read secondValue == 0
                secondZero = (secondValue) == (0);
            if((dirtyFlags & 0x24L) != 0) {
                if(secondZero) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }
        }
        // ratio is compared exactly with 0.0F, so any nonzero value, however small, is used as the
        // size itself.
        if ((dirtyFlags & 0x30L) != 0) {



                // read ratio == 0.0F
                ratioZero = (ratio) == (0.0F);
            if((dirtyFlags & 0x30L) != 0) {
                if(ratioZero) {
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x100L;
                }
            }

        }
        if ((dirtyFlags & 0x30L) != 0) {

                // a zero ratio falls back to the default text size
                valueViewRatioZeroRatioValueViewGetResources = ((ratioZero) ? (valueView.getResources().getDimension(R.dimen.complex_statistic_text_size)) : (ratio));
                // Both views get the same size: with ratio 1.5 each is set to 1.5, and with ratio
                // 0 each uses complex_statistic_text_size resolved from its own resources.
                labelViewRatioZeroRatioLabelViewGetResources = ((ratioZero) ? (labelView.getResources().getDimension(R.dimen.complex_statistic_text_size)) : (ratio));
        }
        // a zero color falls back to the default color resource
        int item$firstValue = ((dirtyFlags & 0x22L) != 0) ? ((firstZero) ? (getColorFromResource(detailView, R.color.White)) : (firstValue)) : 0;
        // Trace: secondValue 0 gives White for subtitleView, a nonzero int is used directly as the
        // color, and the trailing 0 only fills the local when bit 0x24 is clear and the view is
        // not written.
        int item$secondValue = ((dirtyFlags & 0x24L) != 0) ? ((secondZero) ? (getColorFromResource(subtitleView, R.color.White)) : (secondValue)) : 0;
        // These colors depend on no field, so only a full pass sets them.
        if ((dirtyFlags & 0x20L) != 0) {

                labelView.setTextColor(getColorFromResource(labelView, R.color.White));
                valueView.setTextColor(getColorFromResource(valueView, R.color.White));
                footerView.setTextColor(getColorFromResource(footerView, R.color.White));
        }
        if ((dirtyFlags & 0x30L) != 0) {
            TextViewBindingAdapter.setTextSize(this.labelView, labelViewRatioZeroRatioLabelViewGetResources);
            TextViewBindingAdapter.setTextSize(this.valueView, valueViewRatioZeroRatioValueViewGetResources);
        }
        if ((dirtyFlags & 0x24L) != 0) {
            this.subtitleView.setTextColor(item$secondValue);
        }
        if ((dirtyFlags & 0x22L) != 0) {
            this.detailView.setTextColor(item$firstValue);
        }
    }
    public static ItemTextComplexStatisticBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a view tagged exactly with this layout marker is accepted; a null or different tag
        // throws.
        if (!"layout/item_text_complex_statistic_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemTextComplexStatisticBinding(bindingComponent, view);
    }
}
