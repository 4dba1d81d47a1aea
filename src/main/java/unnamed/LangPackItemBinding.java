/*
 * Binds a language pack row to a LanguagePackItemViewModel and routes clicks back to that view
 * model. The row holds a name, an icon, a progress bar, a progress row and three buttons.
 * setViewModel marks bit 0x8, while onFieldChange turns changes in the view model's three
 * observables into bits 0x1, 0x2 and 0x4. executeBindings reads the flags once, derives
 * visibilities from the download flag and the progress value, and writes only the views whose
 * inputs changed. Bits above 0x10 are branch markers the pass sets for itself, to decide which
 * progress comparisons it needs.
 */
package unnamed;

import android.databinding.BR;
import android.databinding.DataBindingComponent;
import android.databinding.DynamicUtil;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.graphics.Bitmap;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.altemex.learningenglish.data.model.LanguagePack;
import com.altemex.learningenglish.widget.CustomTextView;
import com.altemex.learningenglish.widget.MSCircularImageView;

/**
 * A language pack row with a name, icon, progress bar and three buttons whose visibility follows
 * download state and progress. Observable slot 0 is isDownloadRunning, 1 is progress and 2 is
 * isDownloading. Bit 0x8 is the view model and 0x10 a full rebind.
 */
public class LangPackItemBinding extends ViewDataBinding implements OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;

    private static final SparseIntArray VIEWS_WITH_IDS = null;

    /**
     * -1 sets every bit, the branch markers included, until the constructor's invalidateAll
     * narrows it to 0x10.
     */
    private long dirtyFlags = -1L;
    private LanguagePackItemViewModel viewModel;

    public final MSCircularImageView avatar;

    private final LinearLayout root;

    private final CustomTextView nameText;

    private final ImageView firstButton;

    private final ImageView secondButton;

    private final ImageView thirdButton;

    private final RelativeLayout itemLayout;

    private final ProgressBar progressBar;
    private final android.view.View.OnClickListener firstClickListener;

    private final android.view.View.OnClickListener secondClickListener;

    private final android.view.View.OnClickListener thirdClickListener;

    public LangPackItemBinding(DataBindingComponent bindingComponent, View root) {
        // The 3 passed to super reserves the three observable slots that updateRegistration fills
        // in executeBindings.
        super(bindingComponent, root, 3);
        // Eight views are found by tag: 0 is the root, 1 the avatar, 2 the name, 3 to 5 the
        // buttons, 6 the item layout and 7 the progress bar.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, INCLUDES, VIEWS_WITH_IDS);
        this.root = (LinearLayout) bindings[0];
        this.root.setTag(null);
        this.nameText = (CustomTextView) bindings[2];
        this.nameText.setTag(null);
        this.firstButton = (ImageView) bindings[3];
        this.firstButton.setTag(null);
        this.secondButton = (ImageView) bindings[4];
        this.secondButton.setTag(null);
        this.thirdButton = (ImageView) bindings[5];
        this.thirdButton.setTag(null);
        this.itemLayout = (RelativeLayout) bindings[6];
        this.itemLayout.setTag(null);
        this.progressBar = (ProgressBar) bindings[7];
        this.progressBar.setTag(null);
        this.avatar = (MSCircularImageView) bindings[1];
        this.avatar.setTag(null);
        setRootTag(root);
        // The ids 1, 2 and 3 are the sourceId values handled in _internalCallbackOnClick. The
        // listeners are attached to views only on a full rebind.
        this.firstClickListener = new OnClickListener(this, 1);
        this.secondClickListener = new OnClickListener(this, 2);
        this.thirdClickListener = new OnClickListener(this, 3);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
            // 16 is the full-rebind bit 0x10, which every mask in executeBindings includes.
            dirtyFlags = 16;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return dirtyFlags != 0;
        }
    }
    public void setViewModel(LanguagePackItemViewModel viewModel) {
        // Replacing the view model marks 0x8, which every data mask includes. executeBindings
        // therefore re-reads all three observables and points its slots at the new model's
        // objects.
        this.viewModel = viewModel;
        synchronized(this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (variableId == BR.viewModel) {
            setViewModel((LanguagePackItemViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // A handler that returns true makes the framework schedule another executeBindings pass;
        // false leaves the views as they are.
        switch (localFieldId) {
            case 0 :
                return onChangeDownloadRunningFlag((ObservableBoolean) object, fieldId);
            case 1 :
                // The cast is unchecked. Slot 1 only ever receives viewModel.progress, registered
                // in executeBindings.
                return onChangeProgress((ObservableField<Integer>) object, fieldId);
            case 2 :
                return onChangeSelectedFlag((ObservableBoolean) object, fieldId);
        }
        // Any other slot id is ignored and causes no rebind.
        return false;
    }
    private boolean onChangeDownloadRunningFlag(ObservableBoolean downloadRunningFlag, int fieldId) {
        switch (fieldId) {
            // fieldId 0 is the whole-object change that ObservableBoolean and ObservableField send
            // on set; other field ids are ignored.
            case 0:
                synchronized(this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }
    private boolean onChangeProgress(ObservableField<Integer> progress, int fieldId) {
        switch (fieldId) {
            // Sets 0x2, which reaches the progress bar value through mask 0x1a and the buttons
            // through mask 0x1b.
            case 0:
                synchronized(this) {
                    dirtyFlags |= 0x2L;
                }
                return true;
        }
        return false;
    }
    private boolean onChangeSelectedFlag(ObservableBoolean selectedFlag, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized(this) {
                    // Sets 0x4, which only feeds the progress bar's indeterminate mode, through
                    // mask 0x1c.
                    dirtyFlags |= 0x4L;
                }
                return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            // Flags are copied and cleared under the lock. The local copy then gains branch bits
            // that are never written back to the field, so each pass starts without them.
            this.dirtyFlags = 0;
        }
        LanguagePackItemViewModel viewModel = this.viewModel;
        ObservableBoolean isDownloadRunningFlag = null;
        boolean isDownloadRunningFlagGet = false;
        boolean notRunning = false;
        ObservableField<Integer> progress = null;
        Integer viewModelProgressGet = null;
        int viewModelProgressValue = 0;
        ObservableBoolean isDownloadingFlag = null;
        boolean isDownloadingFlagGet = false;
        LanguagePack languagePack = null;
        String languagePackName = null;
        Bitmap viewModelIconBitmap = null;
        // The comparison results default to false, and they keep that value whenever their branch
        // bit stays unset, as it does while a download runs.
        boolean progressEqualsMinusOne = false;
        boolean progressEquals100 = false;
        boolean progressGreaterThanMinusOne = false;
        boolean progressLessThan100 = false;
        int itemLayoutVisibility = 0;
        int firstButtonVisibility = 0;
        int secondButtonVisibility = 0;
        int thirdButtonVisibility = 0;

        // 0x1f covers any of the five input bits.
        if ((dirtyFlags & 0x1fL) != 0) {


            // Mask 0x1b covers isDownloadRunning, progress, the view model and a full rebind, which is
            // everything the button visibilities depend on.
            if ((dirtyFlags & 0x1bL) != 0) {


                    if (viewModel != null) {
                        isDownloadRunningFlag = viewModel.isDownloadRunning;
                    }
                    // Registers slot 0 to the current flag object, replacing any earlier one. A
                    // null flag clears the slot, so an old model's flag is no longer watched.
                    updateRegistration(0, isDownloadRunningFlag);


                    if (isDownloadRunningFlag != null) {
                        isDownloadRunningFlagGet = isDownloadRunningFlag.get();
                    }
                    // A null view model or flag counts as no download running.
                    notRunning = !isDownloadRunningFlagGet;


                    if ((dirtyFlags & 0x1bL) != 0) {
                        if(notRunning) {
                                // When no download runs, this sets 0x1000, 0x10000 and 0x100000,
                                // the bits that let the later block run the equals -1, equals 100
                                // and greater-than -1 tests. When a download runs, it sets their
                                // counterparts instead.
                                dirtyFlags |= 0x1000L;
                            dirtyFlags |= 0x10000L;
                            dirtyFlags |= 0x100000L;
                        }
                        else {
                                dirtyFlags |= 0x800L;
                            dirtyFlags |= 0x8000L;
                            dirtyFlags |= 0x80000L;
                        }
                    }
                    if ((dirtyFlags & 0x19L) != 0) {
                        if(isDownloadRunningFlagGet) {
                                // 0x100 and 0x80 record the running flag for the item layout
                                // branch.
                                dirtyFlags |= 0x100L;
                        }
                        else {
                                dirtyFlags |= 0x80L;
                        }
                    }
                if ((dirtyFlags & 0x19L) != 0) {

                        // The item layout, the progress row, shows only while a download runs.
                        itemLayoutVisibility = isDownloadRunningFlagGet ? android.view.View.VISIBLE : android.view.View.GONE;
                }
            }
            // Mask 0x1a covers progress, the view model or a full rebind, which are the inputs of
            // the progress bar's value.
            if ((dirtyFlags & 0x1aL) != 0) {


                    if (viewModel != null) {
                        progress = viewModel.progress;
                    }
                    // Registering the same progress object again in a later block leaves this
                    // registration as it is.
                    updateRegistration(1, progress);


                    if (progress != null) {
                        viewModelProgressGet = progress.get();
                    }


                    // safeUnbox turns a null progress into 0, so a model without a progress value
                    // behaves like progress 0.
                    viewModelProgressValue = DynamicUtil.safeUnbox(viewModelProgressGet);
            }
            if ((dirtyFlags & 0x1cL) != 0) {


                    if (viewModel != null) {
                        isDownloadingFlag = viewModel.isDownloading;
                    }
                    // Slot 2 watches the isDownloading flag, whose value only drives the
                    // indeterminate mode below.
                    updateRegistration(2, isDownloadingFlag);


                    if (isDownloadingFlag != null) {
                        isDownloadingFlagGet = isDownloadingFlag.get();
                    }
            }
            // Name and icon are read only when the view model is replaced or everything is
            // invalidated; changes inside the pack are not observed.
            if ((dirtyFlags & 0x18L) != 0) {


                    if (viewModel != null) {
                        viewModelIconBitmap = viewModel.getIconBitmap();
                        languagePack = viewModel.getPack();
                    }


                    if (languagePack != null) {
                        languagePackName = languagePack.getName();
                    }
            }
        }
        // Progress is read again here because a change to the running flag alone (bit 0x1) skips
        // the 0x1a block above, yet the comparisons still need the current value.
        if ((dirtyFlags & 0x111000L) != 0) {

                    if (viewModel != null) {
                        progress = viewModel.progress;
                    }
                    updateRegistration(1, progress);


                    if (progress != null) {
                        viewModelProgressGet = progress.get();
                    }

                    viewModelProgressValue = DynamicUtil.safeUnbox(viewModelProgressGet);


                    // Each comparison runs only if its branch bit was set, which happens only when
                    // no download runs.
                    if ((dirtyFlags & 0x1000L) != 0) {

                                progressEqualsMinusOne = viewModelProgressValue == -1;
                    }
                    if ((dirtyFlags & 0x100000L) != 0) {

                                // Worked example: progress 0 gives true here and -1 gives false.
                                progressGreaterThanMinusOne = viewModelProgressValue > -1;
                    }
                    if ((dirtyFlags & 0x10000L) != 0) {

                                progressEquals100 = viewModelProgressValue == 100;
                    }
        }
        // The three comparison results come together here into the first two visibilities and the
        // branch bits for the third.
        if ((dirtyFlags & 0x1bL) != 0) {

                // The first two buttons only apply while no download runs.
                if(!notRunning) {
                    progressEqualsMinusOne = false;
                }
                if(!notRunning) {
                    progressEquals100 = false;
                }
                if(!notRunning) {
                    progressGreaterThanMinusOne = false;
                }
                if ((dirtyFlags & 0x1bL) != 0) {
                    if(progressEqualsMinusOne) {
                                // 0x400, set when progress is above -1, gates the less-than-100
                                // test further down.
                                dirtyFlags |= 0x40000L;
                    }
                    else {
                                dirtyFlags |= 0x20000L;
                    }
                }
                if ((dirtyFlags & 0x1bL) != 0) {
                    if(progressEquals100) {
                                dirtyFlags |= 0x40L;
                    }
                    else {
                                dirtyFlags |= 0x20L;
                    }
                }
                if ((dirtyFlags & 0x1bL) != 0) {
                    if(progressGreaterThanMinusOne) {
                                dirtyFlags |= 0x400L;
                    }
                    else {
                                dirtyFlags |= 0x200L;
                    }
                }

                            // Worked example for a pack with no download running. Progress -1 shows
                            // only the first button, 100 shows only the second, and 0 to 99 shows
                            // only the third. Anything below -1 hides all three, and a running
                            // download also hides all three.
                            secondButtonVisibility = progressEquals100 ? android.view.View.VISIBLE : android.view.View.GONE;

                            firstButtonVisibility = progressEqualsMinusOne ? android.view.View.VISIBLE : android.view.View.GONE;
        }
        // Reached only when no download runs and progress is above -1. It reads progress again and
        // tests the upper bound.
        if ((dirtyFlags & 0x400L) != 0) {

                    if (viewModel != null) {
                        progress = viewModel.progress;
                    }
                    updateRegistration(1, progress);


                    if (progress != null) {
                        viewModelProgressGet = progress.get();
                    }

                    viewModelProgressValue = DynamicUtil.safeUnbox(viewModelProgressGet);
                    progressLessThan100 = viewModelProgressValue < 100;
        }
        if ((dirtyFlags & 0x1bL) != 0) {

                // Without a value above -1, the upper-bound result is forced to false, so the
                // third button needs -1 < progress < 100.
                if(!progressGreaterThanMinusOne) {
                    progressLessThan100 = false;
                }
                if ((dirtyFlags & 0x1bL) != 0) {
                    if(progressLessThan100) {
                                dirtyFlags |= 0x4000L;
                    }
                    else {
                                dirtyFlags |= 0x2000L;
                    }
                }
                // A null progress unboxes to 0, so with no download running it makes this button
                // visible.
                thirdButtonVisibility = progressLessThan100 ? android.view.View.VISIBLE : android.view.View.GONE;
        }
        if ((dirtyFlags & 0x18L) != 0) {

                    // A null view model gives a null name and a null bitmap, while a null pack
                    // gives only a null name.
                    TextViewBindingAdapter.setText(this.nameText, languagePackName);
                    this.avatar.setImageBitmap(viewModelIconBitmap);
        }
        if ((dirtyFlags & 0x10L) != 0) {

                    // The first and third buttons both reach openPack, through ids 1 and 2, and
                    // the item layout reaches deletePack through id 3.
                    this.firstButton.setOnClickListener(firstClickListener);
                    this.thirdButton.setOnClickListener(secondClickListener);
                    this.itemLayout.setOnClickListener(thirdClickListener);
        }
        if ((dirtyFlags & 0x1bL) != 0) {

                    // These are written under the same mask 0x1b that computes them. Under any
                    // other mask, the int defaults of 0, which is View.VISIBLE, would be applied.
                    this.firstButton.setVisibility(firstButtonVisibility);
                    this.secondButton.setVisibility(secondButtonVisibility);
                    this.thirdButton.setVisibility(thirdButtonVisibility);
        }
        if ((dirtyFlags & 0x19L) != 0) {

                    // Only mask 0x19 applies here, so a progress-only change leaves this view
                    // alone; its visibility depends only on the running flag.
                    this.itemLayout.setVisibility(itemLayoutVisibility);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

                    // The isDownloading flag switches the bar between indeterminate and
                    // determinate mode.
                    this.progressBar.setIndeterminate(isDownloadingFlagGet);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

                    // The unboxed value goes to setProgress, so a null progress sets 0.
                    this.progressBar.setProgress(viewModelProgressValue);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View view) {
        // localize variables for thread safety
        // viewModel
        LanguagePackItemViewModel viewModel = this.viewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // sourceId 1 and 2 open the pack and 3 deletes it. A null view model makes the click do
        // nothing, and any other id is ignored.
        switch(sourceId) {
            case 1: {

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.openPack();
                }
                break;
            }
            case 2: {

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.openPack();
                }
                break;
            }
            case 3: {

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.deletePack();
                }
                break;
            }
        }
    }
    public static LangPackItemBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a root tagged with this layout's tag string binds; any other tag, or none, throws
        // with the tag in the message.
        if (!"layout/item_lang_pack_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new LangPackItemBinding(bindingComponent, view);
    }
  
}
