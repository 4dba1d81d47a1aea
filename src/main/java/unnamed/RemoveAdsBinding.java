/*
 * Ties the activity_remove_ads layout to a RemoveAdsPresenter. The presenter's adsRemoved
 * ObservableBoolean decides whether the buttons layout is shown. Clicks on the icon and on the
 * action button reach the presenter's close and purchaseRemoveAds. A change to that field,
 * setViewModel or invalidateAll() sets a bit in mDirtyFlags and requests a rebind.
 * executeBindings() takes and clears the bits under the lock, re-registers the field and sets the
 * visibility, and sets the listeners only on a full rebind.
 */
package unnamed;

import android.databinding.BR;
import android.databinding.DataBindingComponent;
import android.databinding.ObservableBoolean;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import com.altemex.learningenglish.R;

public class RemoveAdsBinding extends ViewDataBinding implements OnClickListener.Listener {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The actionbar view has no binding expression, so it is found by id, stored in slot 4 and
        // keeps its tag.
        sViewsWithIds.put(R.id.actionbar, 4);
    }

    public final LinearLayout rootLayout;
    private final RelativeLayout contentLayout;
    private final ImageView iconImage;
    private final LinearLayout buttonsLayout;
    private final Button actionButton;
    private RemoveAdsPresenter viewModel;
    private final View.OnClickListener actionClickListener;
    private final View.OnClickListener iconClickListener;
    /**
     * Dirty bits: 0x1 adsRemoved field, 0x2 view model replaced, 0x4 full rebind.
     */
    private long mDirtyFlags;

    public RemoveAdsBinding(final DataBindingComponent bindingComponent, final View root) {
        // 1 matches the single local field id 0 handled in onFieldChange.
        super(bindingComponent, root, 1);
        this.mDirtyFlags = -1L;
        final Object[] bindings = mapBindings(bindingComponent, root, 5, RemoveAdsBinding.sIncludes, RemoveAdsBinding.sViewsWithIds);
        // rootLayout is slot 4, the view with id actionbar; the layout root is slot 0, held as
        // contentLayout.
        this.rootLayout = (LinearLayout) bindings[4];
        this.contentLayout = (RelativeLayout) bindings[0];
        this.contentLayout.setTag((Object) null);
        this.iconImage = (ImageView) bindings[1];
        this.iconImage.setTag((Object) null);
        this.buttonsLayout = (LinearLayout) bindings[2];
        this.buttonsLayout.setTag((Object) null);
        this.actionButton = (Button) bindings[3];
        this.actionButton.setTag((Object) null);
        this.setRootTag(root);
        // Source id 2 goes with the action button and 1 with the icon, matching the cases in
        // _internalCallbackOnClick.
        this.actionClickListener = new OnClickListener(this, 2);
        this.iconClickListener = new OnClickListener(this, 1);
        this.invalidateAll();
    }

    // Marks every binding dirty and schedules a rebind.
    public void invalidateAll() {
        synchronized (this) {
            // 4 is 0x4, the only bit that sets the listeners, and it is also in the 0x7 mask, so a
            // reset redoes everything.
            this.mDirtyFlags = 4L;
        }
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(final int variableId, final Object variable) {
        if (variableId == BR.viewModel) {
            setViewModel((RemoveAdsPresenter) variable);
            return true;
        }
        return false;
    }

    public void setViewModel(final RemoveAdsPresenter viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // 0x2 is in the 0x7 mask but is not 0x4, so a new presenter re-reads adsRemoved while
            // the listeners stay as they are.
            this.mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        boolean variable = false;
        switch (localFieldId) {
            case 0: {
                // Local id 0 is the adsRemoved field registered in executeBindings(); any other id
                // returns false.
                variable = this.onChangeAdVisible((ObservableBoolean) object, fieldId);
                break;
            }
        }
        return variable;
    }

    private boolean onChangeAdVisible(final ObservableBoolean data, final int fieldId) {
        boolean variable = false;
        switch (fieldId) {
            // fieldId 0 is the whole-object change; other ids are ignored and schedule nothing.
            case 0: {
                synchronized (this) {
                    this.mDirtyFlags |= 0x1L;
                    variable = true;
                    return variable;
                }
            }
            default: {
                return variable;
            }
        }
    }

    @Override
    protected void executeBindings() {
        int adVisibleBoolean_0 = 0;
        long dirtyFlags;
        synchronized (this) {
            // The bits are taken and cleared together, so a change during the pass is kept for the
            // next pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        ObservableBoolean adVisible = null;
        boolean adVisibleValue = false;
        final RemoveAdsPresenter viewModel = this.viewModel;
        // Any of the three bits re-reads the field. Without a presenter, adVisible stays null and
        // adVisibleValue false, so the buttons are shown.
        if ((dirtyFlags & 0x7L) != 0x0L) {
            if (viewModel != null) {
                adVisible = viewModel.adsRemoved;
            }
            // Ties local id 0 to the current presenter's adsRemoved field; this runs even when it
            // is null.
            this.updateRegistration(0, adVisible);
            if (adVisible != null) {
                adVisibleValue = adVisible.get();
            }
            if ((dirtyFlags & 0x7L) != 0x0L) {
                if (adVisibleValue) {
                    dirtyFlags |= 0x10L;
                } else {
                    dirtyFlags |= 0x8L;
                }
            }
            // The buttons are hidden (GONE) while the flag is set
            adVisibleBoolean_0 = (adVisibleValue ? 8 : 0);
        }
        // The listeners read the presenter only at click time, so only a full rebind sets them.
        if ((dirtyFlags & 0x4L) != 0x0L) {
            this.iconImage.setOnClickListener(this.iconClickListener);
            this.actionButton.setOnClickListener(this.actionClickListener);
        }
        if ((dirtyFlags & 0x7L) != 0x0L) {
            // The int chosen above goes straight to setVisibility: 8 is View.GONE and 0 is
            // View.VISIBLE.
            this.buttonsLayout.setVisibility(adVisibleBoolean_0);
        }
    }

    @Override
    public final void _internalCallbackOnClick(final int sourceId, final View callbackArg_0) {
        // Without a presenter either click does nothing; any other source id does nothing too.
        switch (sourceId) {
            case 1: {
                final RemoveAdsPresenter viewModel = this.viewModel;
                final boolean viewModelNotNull = viewModel != null;
                if (viewModelNotNull) {
                    viewModel.close();
                    break;
                }
                break;
            }
            case 2: {
                final RemoveAdsPresenter viewModel = this.viewModel;
                final boolean viewModelNotNull = viewModel != null;
                if (viewModelNotNull) {
                    viewModel.purchaseRemoveAds();
                    break;
                }
                break;
            }
        }
    }

    public static RemoveAdsBinding bind(final View view, final DataBindingComponent bindingComponent) {
        // A root without this layout's tag is refused with a RuntimeException.
        if (!"layout/activity_remove_ads_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new RemoveAdsBinding(bindingComponent, view);
    }
}
