/*
 * Keeps the image-capture screen's four image buttons and progress bar in step with a
 * ScreenCapturePresenter. Setters and observable-field callbacks only OR bits into dirtyFlags and
 * request a rebind. executeBindings later takes and clears those bits under the lock, then updates
 * only the views the bits cover. Bit 1 marks a resultCount change, 2 an isSaving change, 4 a new
 * presenter and 8 a full rebind, and each view group is guarded by a mask of the bits it depends
 * on. Button clicks come back through _internalCallbackOnClick, which forwards them to whichever
 * presenter is set at that moment.
 */
package unnamed;

import android.databinding.BR;
import android.databinding.DataBindingComponent;
import android.databinding.DynamicUtil;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.ImageViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.wonderkiln.camerakit.CameraView;
import com.altemex.learningenglish.R;

public class ActivityImageCaptureBinding extends ViewDataBinding implements OnClickListener.Listener {
    private static final IncludedLayouts includes = null;
    /**
     * Views found by id rather than by binding tag; they land in slots 6 to 8 of the array
     * mapBindings returns.
     */
    private static final SparseIntArray viewsWithIds;
    public final CameraView cameraView;
    public final LinearLayout container;
    public final ProgressBar progressBar;
    public final RelativeLayout contentLayout;
    /**
     * Created once in the constructor and attached to buttons 1 to 4 on a full rebind; each
     * listener's number selects its branch in _internalCallbackOnClick.
     */
    private final View.OnClickListener clickListener4;
    private final View.OnClickListener clickListener2;
    private final View.OnClickListener clickListener3;
    private final View.OnClickListener clickListener1;
    private final RelativeLayout mboundView0;
    private final ImageButton mboundView1;
    private final ImageButton mboundView2;
    private final ImageButton mboundView3;
    private final ImageButton mboundView4;
    /**
     * May be null; executeBindings then falls back to a count of 0 and a saving flag of false, and
     * clicks do nothing.
     */
    private ScreenCapturePresenter viewModel;
    // Bit set of bindings that still have to be applied
    private long dirtyFlags = -1L;

    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.container, 6);
        viewsWithIds.put(R.id.cameraView, 7);
        viewsWithIds.put(R.id.captureLayout, 8);
    }

    public ActivityImageCaptureBinding(DataBindingComponent bindingComponent, View root) {
        // The 2 is the number of observable slots: slot 0 for resultCount and slot 1 for isSaving,
        // matching the localFieldId cases in onFieldChange.
        super(bindingComponent, root, 2);
        // Nine slots: the tagged views land at 0 to 5 and the id-mapped views at 6 to 8.
        final Object[] bindings = mapBindings(bindingComponent, root, 9, includes, viewsWithIds);
        this.cameraView = (CameraView) bindings[7];
        this.container = (LinearLayout) bindings[6];
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (ImageButton) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (ImageButton) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (ImageButton) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (ImageButton) bindings[4];
        this.mboundView4.setTag(null);
        this.progressBar = (ProgressBar) bindings[5];
        this.progressBar.setTag(null);
        this.contentLayout = (RelativeLayout) bindings[8];
        setRootTag(root);
        this.clickListener4 = new OnClickListener(this, 4);
        this.clickListener2 = new OnClickListener(this, 2);
        this.clickListener3 = new OnClickListener(this, 3);
        this.clickListener1 = new OnClickListener(this, 1);
        // Starts with only bit 8 set, and every field mask in executeBindings includes 8, so the
        // first pass computes and applies everything.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // There are no included bindings here, so only this binding's own bits count as
            // pending work.
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    public void setViewModel(ScreenCapturePresenter viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 4 falls inside masks 13 and 14, so the next pass re-reads both observables from
            // the new presenter and moves the registrations to them; the click listeners are left
            // alone.
            dirtyFlags |= 4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only the viewModel variable is accepted; any other id returns false, so the caller can
        // tell it was not set.
        if (variableId == BR.viewModel) {
            setViewModel((ScreenCapturePresenter) variable);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // localFieldId is the slot that was passed to updateRegistration: 0 for resultCount, 1
            // for isSaving.
            case 0: {
                return onChangeViewModelEnabled((ObservableField<Integer>) object, fieldId);
            }
            case 1: {
                return onChangeViewModelFlag((ObservableBoolean) object, fieldId);
            }
        }
        return false;
    }

    private boolean onChangeViewModelEnabled(ObservableField<Integer> ViewModelEnabled, int fieldId) {
        switch (fieldId) {
            // fieldId 0 is the whole-value change an observable reports on set; any other id
            // returns false, so no rebind is requested.
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 1L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeViewModelFlag(ObservableBoolean ViewModelFlag, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Taking and zeroing the flags under the lock means a change arriving during this pass
            // sets fresh bits and gets its own pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        Drawable captureButtonDrawable = null;
        ScreenCapturePresenter viewModel = this.viewModel;
        int progressBarVisibility = 0;
        ObservableField<Integer> viewModelResultCount = null;
        boolean noResults;
        int resultCount;
        if ((dirtyFlags & 15L) != 0L) {
            // Mask 13 (8|4|1): the result-count part runs on a full rebind, a new presenter or a
            // resultCount change.
            if ((dirtyFlags & 13L) != 0L) {
                if (viewModel != null) {
                    viewModelResultCount = viewModel.resultCount;
                }
                // Registering on every pass follows the presenter: a new presenter's field
                // replaces the old one in slot 0, and a null presenter leaves nothing observed
                // there.
                updateRegistration(0, viewModelResultCount);
                // safeUnbox turns a missing field or a null value into 0, so a null presenter
                // counts as having no results.
                resultCount = DynamicUtil.safeUnbox(viewModelResultCount != null ? viewModelResultCount.get() : null);
                noResults = resultCount == 0;
                if ((dirtyFlags & 13L) != 0L) {
                    if (noResults) {
                        dirtyFlags = dirtyFlags | 0x20L | 0x800L;
                    } else {
                        dirtyFlags = dirtyFlags | 0x10L | 0x400L;
                    }
                }
                // Button 1 shows a different drawable when there are no results, e.g. right after
                // a null presenter is set.
                captureButtonDrawable = noResults ? getDrawableFromResource(mboundView1, R.drawable.ic_capture_no_results) : getDrawableFromResource(mboundView1, R.drawable.ic_capture);
            } else {
                resultCount = 0;
                noResults = false;
                captureButtonDrawable = null;
            }
            // Mask 14 (8|4|2): the saving part runs on a full rebind, a new presenter or an
            // isSaving change.
            if ((dirtyFlags & 14L) != 0L) {
                ObservableBoolean viewModelFlag;
                if (viewModel != null) {
                    viewModelFlag = viewModel.isSaving;
                } else {
                    viewModelFlag = null;
                }
                updateRegistration(1, viewModelFlag);
                boolean viewModelFlagGet = viewModelFlag != null ? viewModelFlag.get() : false;
                if ((dirtyFlags & 14L) != 0L) {
                    if (viewModelFlagGet) {
                        dirtyFlags |= 0x80L;
                    } else {
                        dirtyFlags |= 0x40L;
                    }
                }
                // GONE rather than INVISIBLE, so the bar takes no space while not saving; a null
                // presenter or field reads as false and hides it.
                progressBarVisibility = viewModelFlagGet ? View.VISIBLE : View.GONE;
            }
        } else {
            resultCount = 0;
            noResults = false;
        }
        // Bit 0x400 is set above only when the count is nonzero, so this is true for exactly one
        // result.
        boolean showCaptureButton = (dirtyFlags & 0x400L) != 0L && resultCount == 1;
        int captureButtonVisibility;
        int secondButtonVisibility;
        if ((dirtyFlags & 13L) != 0L) {
            // Taken together, button 1 shows for counts 0 and 1 and button 2 for all others: count
            // 0 gives true here, count 1 is already true, and count 3 stays false, so button 1 is
            // GONE and button 2 VISIBLE.
            if (noResults) {
                showCaptureButton = true;
            }
            if ((dirtyFlags & 13L) != 0L) {
                dirtyFlags = showCaptureButton ? dirtyFlags | 0x200L | 0x2000L : dirtyFlags | 0x100L | 0x1000L;
            }
            secondButtonVisibility = showCaptureButton ? View.GONE : View.VISIBLE;
            captureButtonVisibility = showCaptureButton ? View.VISIBLE : View.GONE;
        } else {
            // Not applied: the button visibilities are only set under mask 13, where real values
            // were computed.
            captureButtonVisibility = 0;
            secondButtonVisibility = 0;
        }
        // Listeners are attached only on a full rebind; a new presenter does not need them
        // re-attached because callbacks read this.viewModel at click time.
        if ((dirtyFlags & 8L) != 0L) {
            mboundView1.setOnClickListener(clickListener1);
            mboundView2.setOnClickListener(clickListener2);
            mboundView3.setOnClickListener(clickListener3);
            mboundView4.setOnClickListener(clickListener4);
        }
        if ((dirtyFlags & 13L) != 0L) {
            // The drawable and both visibilities are applied together because they all derive from
            // the same count.
            ImageViewBindingAdapter.setImageDrawable(mboundView1, captureButtonDrawable);
            mboundView1.setVisibility(captureButtonVisibility);
            mboundView2.setVisibility(secondButtonVisibility);
        }
        if ((dirtyFlags & 14L) != 0L) {
            progressBar.setVisibility(progressBarVisibility);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg) {
        // sourceId is the number given to each OnClickListener in the constructor; buttons 1 and 2
        // both call onCaptureRequested, 3 calls onCaptureSuccess and 4 calls onCaptureFailed, and
        // with no presenter the click is dropped.
        switch (sourceId) {
            case 1: {
                ScreenCapturePresenter cursor = this.viewModel;
                if (cursor != null) {
                    cursor.onCaptureRequested();
                }
                break;
            }
            case 2: {
                ScreenCapturePresenter cursor = this.viewModel;
                if (cursor != null) {
                    cursor.onCaptureRequested();
                }
                break;
            }
            case 3: {
                ScreenCapturePresenter cursor = this.viewModel;
                if (cursor != null) {
                    cursor.onCaptureSuccess();
                }
                break;
            }
            case 4: {
                ScreenCapturePresenter cursor = this.viewModel;
                if (cursor != null) {
                    cursor.onCaptureFailed();
                }
                break;
            }
            default:
                break;
        }
    }

    public static ActivityImageCaptureBinding bind(View root, DataBindingComponent bindingComponent) {
        // bind builds a binding only over a root tagged for the activity_image_capture layout and
        // throws for any other view tree.
        if (!"layout/activity_image_capture_0".equals(root.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + root.getTag());
        }
        return new ActivityImageCaptureBinding(bindingComponent, root);
    }
}
