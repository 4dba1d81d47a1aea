/*
 * Keeps the data-initialisation screen's progress bar and status text in step with a
 * DataInitPresenter, observing three of its fields: isLoading in slot 0, statusMessage in slot 1
 * and progress in slot 2. Field callbacks set bits 1, 2 and 4, a new presenter sets 8 and a full
 * rebind sets 16; each of these only marks work and requests a rebind. executeBindings then swaps
 * the bits out under the lock and updates the bar's progress, the bar's visibility and the text,
 * each guarded by a mask of the bits it depends on. The image view is exposed but not updated
 * here.
 */
package unnamed;

import android.databinding.BR;
import android.databinding.DataBindingComponent;
import android.databinding.DynamicUtil;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.altemex.learningenglish.R;
import com.altemex.learningenglish.widget.CustomTextView;

public class ActivityInitDataBinding extends ViewDataBinding {
    private static final IncludedLayouts includes = null;
    /**
     * Only the image view is found by id, in slot 3; the other three views come from binding tags.
     */
    private static final SparseIntArray viewsWithIds;
    public final ImageView imageView;
    private final RelativeLayout mboundView0;
    private final ProgressBar mboundView1;
    private final CustomTextView mboundView2;
    /**
     * May be null; every read of its fields then falls back to false, null or 0.
     */
    private DataInitPresenter viewModel;
    // Bit set of bindings that still have to be applied
    private long dirtyFlags = -1L;

    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.imageView, 3);
    }

    public ActivityInitDataBinding(DataBindingComponent bindingComponent, View root) {
        // Three observable slots, one for each presenter field read in executeBindings.
        super(bindingComponent, root, 3);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, includes, viewsWithIds);
        this.imageView = (ImageView) bindings[3];
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (ProgressBar) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (CustomTextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // Starts at bit 16, which every mask below includes, so the first pass reads and applies
        // all three values.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 16L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (variableId == BR.viewModel) {
            setViewModel((DataInitPresenter) variable);
            return true;
        }
        return false;
    }

    public void setViewModel(DataInitPresenter viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 8 is in masks 25, 26 and 28, so a new presenter causes all three fields to be
            // re-read and re-registered.
            dirtyFlags |= 8L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // The slot number tells which field changed; a fieldId other than 0 is ignored and
            // requests no rebind.
            case 0:
                return onChangeViewModelFlag((ObservableBoolean) object, fieldId);
            case 1:
                return onChangeViewModelTitle((ObservableField<String>) object, fieldId);
            case 2:
                return onChangeViewModelProgress((ObservableField<Integer>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelFlag(ObservableBoolean ViewModelFlag, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    dirtyFlags |= 1L;
                }
                return true;
        }
        return false;
    }

    private boolean onChangeViewModelTitle(ObservableField<String> ViewModelTitle, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    dirtyFlags |= 2L;
                }
                return true;
        }
        return false;
    }

    private boolean onChangeViewModelProgress(ObservableField<Integer> ViewModelProgress, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    dirtyFlags |= 4L;
                }
                return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copy and clear under the lock, so a change made during this pass sets new bits for
            // the next one.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        ObservableBoolean viewModelFlag10 = null;
        DataInitPresenter viewModel = this.viewModel;
        int MboundView1AndroidVisibilityViewModelFlag43604 = 0;
        String viewModelTitleGet;
        int viewModelProgressMboundView1AndroidProgressInt;
        if ((dirtyFlags & 31L) != 0L) {
            // Mask 25 (16|8|1): the loading state is re-read on a full rebind, a new presenter or
            // an isLoading change.
            if ((dirtyFlags & 25L) != 0L) {
                if (viewModel != null) {
                    viewModelFlag10 = viewModel.isLoading;
                }
                updateRegistration(0, viewModelFlag10);
                boolean viewModelFlag;
                if (viewModelFlag10 != null) {
                    viewModelFlag = viewModelFlag10.get();
                } else {
                    viewModelFlag = false;
                }
                if ((dirtyFlags & 25L) != 0L) {
                    if (viewModelFlag) {
                        dirtyFlags |= 64L;
                    } else {
                        dirtyFlags |= 32L;
                    }
                }
                // INVISIBLE rather than GONE keeps the bar's space in the layout while not
                // loading; a null presenter or field counts as not loading.
                MboundView1AndroidVisibilityViewModelFlag43604 = viewModelFlag ? View.VISIBLE : View.INVISIBLE;
            }
            // Mask 26 (16|8|2) covers the status text; a null presenter or field gives null text.
            if ((dirtyFlags & 26L) != 0L) {
                ObservableField<String> viewModelTitle;
                if (viewModel != null) {
                    viewModelTitle = viewModel.statusMessage;
                } else {
                    viewModelTitle = null;
                }
                updateRegistration(1, viewModelTitle);
                if (viewModelTitle != null) {
                    viewModelTitleGet = viewModelTitle.get();
                } else {
                    viewModelTitleGet = null;
                }
            } else {
                viewModelTitleGet = null;
            }
            // Mask 28 (16|8|4) covers progress; safeUnbox maps a null field or value to 0, so
            // clearing the presenter resets the bar to 0.
            if ((dirtyFlags & 28L) != 0L) {
                ObservableField<Integer> viewModelProgress;
                if (viewModel != null) {
                    viewModelProgress = viewModel.progress;
                } else {
                    viewModelProgress = null;
                }
                updateRegistration(2, viewModelProgress);
                viewModelProgressMboundView1AndroidProgressInt = DynamicUtil.safeUnbox(viewModelProgress != null ? viewModelProgress.get() : null);
            } else {
                viewModelProgressMboundView1AndroidProgressInt = 0;
            }
        } else {
            // Not applied: each view update below has its own mask, and none of them can match
            // when no bit of 31 is set.
            MboundView1AndroidVisibilityViewModelFlag43604 = 0;
            viewModelProgressMboundView1AndroidProgressInt = 0;
            viewModelTitleGet = null;
        }
        if ((dirtyFlags & 28L) != 0L) {
            // Progress and visibility touch the same ProgressBar under separate masks, so a
            // progress change alone leaves the visibility as it was.
            mboundView1.setProgress(viewModelProgressMboundView1AndroidProgressInt);
        }
        if ((dirtyFlags & 25L) != 0L) {
            mboundView1.setVisibility(MboundView1AndroidVisibilityViewModelFlag43604);
        }
        if ((dirtyFlags & 26L) != 0L) {
            // TextViewBindingAdapter.setText skips the update when the new text equals the current
            // one.
            TextViewBindingAdapter.setText(mboundView2, viewModelTitleGet);
        }
    }

    public static ActivityInitDataBinding bind(View root, DataBindingComponent bindingComponent) {
        // Throws unless the root carries the activity_init_data layout tag.
        if (!"layout/activity_init_data_0".equals(root.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + root.getTag());
        }
        return new ActivityInitDataBinding(bindingComponent, root);
    }
}
