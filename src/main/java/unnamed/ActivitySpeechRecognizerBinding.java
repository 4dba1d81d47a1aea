/*
 * Binds a StopwatchPresenter view model to the speech-recognizer layout. Three of its observables
 * feed the views: elapsedTime fills the hint text, running picks the mic icon, the progress bar
 * visibility and the status string, and resultText fills the prompt text. Four views send clicks
 * to presenter methods. Observable changes and setViewModel only set bits in dirtyFlags and
 * request a rebind. executeBindings later takes those bits and updates only the views whose masks
 * match: 1 is elapsedTime, 2 is running, 4 is resultText, 8 is a new view model and 16 is a full
 * invalidation.
 */
package unnamed;

import android.databinding.BR;
import android.databinding.DataBindingComponent;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.ImageViewBindingAdapter;
import android.databinding.adapters.TextViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.altemex.learningenglish.R;
import com.altemex.learningenglish.widget.CustomTextView;

import net.gotev.speech.ui.SpeechProgressView;

public class ActivitySpeechRecognizerBinding extends ViewDataBinding implements OnClickListener.Listener {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots in the bindings array for the views found by id rather than by
     * binding tag, which here are slots 9 to 14.
     */
    private static final SparseIntArray sViewsWithIds;
    private final View.OnClickListener clickListener1;
    private final View.OnClickListener clickListener2;
    private final View.OnClickListener clickListener3;
    private final View.OnClickListener clickListener4;
    private final RelativeLayout containerRoot;
    /**
     * Starts at -1 with every bit set until the constructor's invalidateAll narrows it to 16.
     * Every read and write happens under synchronized(this).
     */
    private long dirtyFlags = -1L;
    private final ImageView iconView;
    public final LinearLayout layoutHeader;
    public final LinearLayout layoutPlay;
    public final LinearLayout layoutRecording;
    public final LinearLayout layoutTranslate;
    public final ProgressBar progressBar;
    public final RelativeLayout rootLayout;
    public final SpeechProgressView speechProgress;
    public final TextView textHint;
    private final CustomTextView textPrompt;
    public final TextView textStatus;
    private final ImageButton buttonClose;
    private final ImageButton buttonMic;
    private final ImageButton buttonStart;
    private StopwatchPresenter viewModel;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.actionbar, 9);
        sViewsWithIds.put(R.id.layoutTop, 10);
        sViewsWithIds.put(R.id.container, 11);
        sViewsWithIds.put(R.id.layoutTranslate, 12);
        sViewsWithIds.put(R.id.speechProgress, 13);
        sViewsWithIds.put(R.id.layoutRecording, 14);
    }

    public ActivitySpeechRecognizerBinding(DataBindingComponent bindingComponent, View root) {
        // The 3 is the number of observable registration slots (local ids 0 to 2) that
        // updateRegistration and onFieldChange use.
        super(bindingComponent, root, 3);
        // Slots not listed in sViewsWithIds are filled from the views' binding tags. That is why
        // each of those views has its tag cleared with setTag(null) below.
        Object[] bindings = mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds);
        // Going by sViewsWithIds, rootLayout is the view with id layoutTop (slot 10), layoutHeader
        // is actionbar (slot 9) and layoutPlay is container (slot 11).
        this.rootLayout = (RelativeLayout) bindings[10];
        this.layoutRecording = (LinearLayout) bindings[14];
        this.layoutTranslate = (LinearLayout) bindings[12];
        this.layoutHeader = (LinearLayout) bindings[9];
        this.layoutPlay = (LinearLayout) bindings[11];
        this.containerRoot = (RelativeLayout) bindings[0];
        this.containerRoot.setTag((Object) null);
        this.iconView = (ImageView) bindings[1];
        this.iconView.setTag((Object) null);
        this.textPrompt = (CustomTextView) bindings[4];
        this.textPrompt.setTag((Object) null);
        this.buttonStart = (ImageButton) bindings[5];
        this.buttonStart.setTag((Object) null);
        this.buttonMic = (ImageButton) bindings[6];
        this.buttonMic.setTag((Object) null);
        this.buttonClose = (ImageButton) bindings[8];
        this.buttonClose.setTag((Object) null);
        this.progressBar = (ProgressBar) bindings[7];
        this.progressBar.setTag((Object) null);
        this.speechProgress = (SpeechProgressView) bindings[13];
        this.textStatus = (TextView) bindings[2];
        this.textStatus.setTag((Object) null);
        this.textHint = (TextView) bindings[3];
        this.textHint.setTag((Object) null);
        setRootTag(root);
        // Each listener carries the id that _internalCallbackOnClick switches on. executeBindings
        // wires 1 to iconView, 2 to buttonStart, 3 to buttonMic and 4 to buttonClose.
        this.clickListener4 = new OnClickListener(this, 4);
        this.clickListener3 = new OnClickListener(this, 3);
        this.clickListener2 = new OnClickListener(this, 2);
        this.clickListener1 = new OnClickListener(this, 1);
        // Requests a first pass that attaches the click listeners and reads every observable, even
        // before any view model is set.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Bit 16 alone matches each of the masks 25, 26 and 28, so a full invalidation
            // refreshes every view group as well as the listeners.
            this.dirtyFlags = 16;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            boolean z = false;
            // Any set bit counts as pending, including the initial -1.
            if (this.dirtyFlags != 0) {
                z = true;
            }
            return z;
        }
    }

    public void setViewModel(StopwatchPresenter viewModel) {
        // Bit 8 is part of all three masks, so a new model makes executeBindings re-register all
        // three observables. This moves the listeners off the old model's fields.
        // notifyPropertyChanged tells observers of the binding itself that viewModel changed.
        this.viewModel = viewModel;
        synchronized (this) {
            this.dirtyFlags |= 8;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only BR.viewModel is accepted, and a value of the wrong type fails the cast. Any other
        // id returns false, telling the caller that this layout has no such variable.
        if (variableId == BR.viewModel) {
            setViewModel((StopwatchPresenter) variable);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean z = false;
        // localFieldId is the slot passed to updateRegistration: 0 is elapsedTime, 1 is running
        // and 2 is resultText. Unknown slots report no change.
        switch (localFieldId) {
            case 0:
                z = onChangeViewModelText((ObservableField) object, fieldId);
                break;
            case 1:
                z = onChangeViewModelItem((ObservableBoolean) object, fieldId);
                break;
            case 2:
                z = onChangeViewModelSubtitle((ObservableField) object, fieldId);
                break;
        }
        return z;
    }

    private boolean onChangeViewModelText(ObservableField<String> ViewModelText, int fieldId) {
        // fieldId 0 is the id an observable field sends when its whole value is set. Any other
        // property id is ignored, so no rebind is scheduled for it.
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.dirtyFlags |= 1;
                }
                return true;
            default:
                return false;
        }
    }

    private boolean onChangeViewModelItem(ObservableBoolean ViewModelItem, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.dirtyFlags |= 2;
                }
                return true;
            default:
                return false;
        }
    }

    private boolean onChangeViewModelSubtitle(ObservableField<String> ViewModelSubtitle, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.dirtyFlags |= 4;
                }
                return true;
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The flags are copied and cleared inside the lock. A change that arrives while
            // binding runs then sets fresh bits for another pass and is not wiped out.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ObservableField<String> viewModelText = null;
        StopwatchPresenter viewModel = this.viewModel;
        String viewModelTextGet = null;
        String viewModelSubtitleGet = null;
        Drawable buttonMicC = null;
        int textPromptVISIBILITY = 0;
        String viewModelItemGetViewtextStatusAndroidStringRecording = null;
        // Example: if only running changed, the flags are 2. 2&26 is nonzero while 2&25 and 2&28
        // are zero, so only the mic icon, the progress bar and the status text are touched.
        if ((dirtyFlags & 31) != 0) {
            if ((dirtyFlags & 25) != 0) {
                if (viewModel != null) {
                    viewModelText = viewModel.elapsedTime;
                }
                // Passing null releases whatever observable slot 0 held before. Passing a field
                // moves the change listener onto it.
                updateRegistration(0, viewModelText);
                if (viewModelText != null) {
                    viewModelTextGet = viewModelText.get();
                }
            }
            if ((dirtyFlags & 26) != 0) {
                // With no view model, running reads as false, so the views show the idle icon and
                // the idle status string.
                ObservableBoolean viewModelItem = viewModel != null ? viewModel.running : null;
                updateRegistration(1, viewModelItem);
                boolean viewModelItemGet = viewModelItem != null ? viewModelItem.get() : false;
                if ((dirtyFlags & 26) != 0) {
                    long j;
                    if (viewModelItemGet) {
                        j = dirtyFlags | 320 | 1024;
                    } else {
                        j = dirtyFlags | 160 | 512;
                    }
                    dirtyFlags = j;
                }
                if (viewModelItemGet) {
                    viewModelItemGetViewtextStatusAndroidStringRecording = this.textStatus.getResources().getString(R.string.speech_status_recording);
                } else {
                    viewModelItemGetViewtextStatusAndroidStringRecording = this.textStatus.getResources().getString(R.string.speech_status_idle);
                }
                // 0 is View.VISIBLE and 8 is View.GONE. The value is applied to progressBar, so
                // the bar shows only while running is true.
                textPromptVISIBILITY = viewModelItemGet ? 0 : 8;
                if (viewModelItemGet) {
                    buttonMicC = getDrawableFromResource(this.buttonMic, R.drawable.ic_mic_recording);
                } else {
                    buttonMicC = getDrawableFromResource(this.buttonMic, R.drawable.ic_mic_idle);
                }
            }
            if ((dirtyFlags & 28) != 0) {
                ObservableField<String> viewModelSubtitle = viewModel != null ? viewModel.resultText : null;
                updateRegistration(2, viewModelSubtitle);
                if (viewModelSubtitle != null) {
                    viewModelSubtitleGet = viewModelSubtitle.get();
                }
            }
        }
        // The listeners do not depend on the view model, so they are attached only on a full
        // invalidation. A new model (bit 8) leaves them as they are.
        if ((dirtyFlags & 16) != 0) {
            this.iconView.setOnClickListener(this.clickListener1);
            this.buttonStart.setOnClickListener(this.clickListener2);
            this.buttonMic.setOnClickListener(this.clickListener3);
            this.buttonClose.setOnClickListener(this.clickListener4);
        }
        // The grouped reads above and these writes use the same masks, so a view is written only
        // when its value was read in this pass.
        if ((dirtyFlags & 28) != 0) {
            TextViewBindingAdapter.setText(this.textPrompt, viewModelSubtitleGet);
        }
        if ((dirtyFlags & 26) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.buttonMic, buttonMicC);
            this.progressBar.setVisibility(textPromptVISIBILITY);
            TextViewBindingAdapter.setText(this.textStatus, viewModelItemGetViewtextStatusAndroidStringRecording);
        }
        if ((dirtyFlags & 25) != 0) {
            TextViewBindingAdapter.setText(this.textHint, viewModelTextGet);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int SpeechRecognizerBinding, View callback) {
        StopwatchPresenter viewModel;
        boolean viewModelNull;
        // The switch value is the id given to the OnClickListener. viewModelNull is true when a
        // model is present, and every case does nothing without one.
        switch (SpeechRecognizerBinding) {
            case 1:
                viewModel = this.viewModel;
                if (viewModel == null) {
                    viewModelNull = false;
                } else {
                    viewModelNull = true;
                }
                if (viewModelNull) {
                    viewModel.displayStart();
                    return;
                }
                return;
            case 2:
                viewModel = this.viewModel;
                if (viewModel == null) {
                    viewModelNull = false;
                } else {
                    viewModelNull = true;
                }
                if (viewModelNull) {
                    viewModel.reset();
                    return;
                }
                return;
            case 3:
                viewModel = this.viewModel;
                if (viewModel == null) {
                    viewModelNull = false;
                } else {
                    viewModelNull = true;
                }
                if (viewModelNull) {
                    viewModel.toggle();
                    return;
                }
                return;
            case 4:
                viewModel = this.viewModel;
                if (viewModel == null) {
                    viewModelNull = false;
                } else {
                    viewModelNull = true;
                }
                if (viewModelNull) {
                    viewModel.finishWithResult();
                    return;
                }
                return;
            default:
                return;
        }
    }

    public static ActivitySpeechRecognizerBinding bind(View arg0, DataBindingComponent component) {
        // The root view must carry this layout's binding tag. Any other tag, null included, raises
        // a RuntimeException that names the tag found.
        if ("layout/activity_speech_recognizer_0".equals(arg0.getTag())) {
            return new ActivitySpeechRecognizerBinding(component, arg0);
        }
        throw new RuntimeException("view tag isn't correct on view:" + arg0.getTag());
    }
}
