/*
 * Binds the word-of-the-day card's text views and bookmark icon to a WordOfTheDayItemViewModel.
 * Setting the model marks bit 0x10, and each watched observable marks its own bit through
 * onFieldChange. executeBindings copies and clears mDirtyFlags under the lock, then rereads only
 * the flagged observables and updates their views. Click listeners are installed only on a full
 * rebind from invalidateAll, which the constructor runs once.
 */
package unnamed;

import android.databinding.BR;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.Converters;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.altemex.learningenglish.R;
import com.altemex.learningenglish.data.model.WordOfTheDay;
import com.altemex.learningenglish.widget.MSCircularImageView;

/**
 * Binds the word-of-the-day layout to a WordOfTheDayItemViewModel. It watches four observables (the
 * super call gets 4) and routes three click sources through _internalCallbackOnClick.
 */
public class WordOfTheDayContentBinding extends ViewDataBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewIdMap;
    static {
        includedLayouts = null;
        // image_layout is located by id into slot 7, so cardView comes from there and keeps its
        // tag. The other views are found by tag, and the constructor clears those tags.
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.image_layout, 7);
    }
    // views
    public final android.support.v7.widget.CardView cardView;
    private final android.widget.ScrollView scrollView;
    private final com.altemex.learningenglish.widget.CustomTextView wordText;
    private final MSCircularImageView audioImage;
    private final MSCircularImageView favoriteImage;
    private final com.altemex.learningenglish.widget.CustomTextView pronunciationText;
    private final com.altemex.learningenglish.widget.CustomTextView exampleText;
    private final android.widget.ImageView shareButton;
    // variables
    private WordOfTheDayItemViewModel viewModel;
    // bindings that still have to be executed
    private long mDirtyFlags = -1L;
    // listeners
    private final android.view.View.OnClickListener onShareClick;
    private final android.view.View.OnClickListener onAudioClick;
    private final android.view.View.OnClickListener onFavoriteClick;

    /**
     * Super gets 4 observable slots, and mapBindings fills 8 entries: indexes 0 to 6 by tag and 7
     * by id. The listeners exist before invalidateAll queues the first pass that attaches them.
     */
    public WordOfTheDayContentBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 4);
        final Object[] bindings = mapBindings(bindingComponent, root, 8, includedLayouts, viewIdMap);
        this.cardView = (android.support.v7.widget.CardView) bindings[7];
        this.scrollView = (android.widget.ScrollView) bindings[0];
        this.scrollView.setTag(null);
        this.wordText = (com.altemex.learningenglish.widget.CustomTextView) bindings[1];
        this.wordText.setTag(null);
        this.audioImage = (MSCircularImageView) bindings[2];
        this.audioImage.setTag(null);
        this.favoriteImage = (MSCircularImageView) bindings[3];
        this.favoriteImage.setTag(null);
        this.pronunciationText = (com.altemex.learningenglish.widget.CustomTextView) bindings[4];
        this.pronunciationText.setTag(null);
        this.exampleText = (com.altemex.learningenglish.widget.CustomTextView) bindings[5];
        this.exampleText.setTag(null);
        this.shareButton = (android.widget.ImageView) bindings[6];
        this.shareButton.setTag(null);
        setRootTag(root);
        // listeners
        this.onShareClick = new OnClickListener(this, 3);
        // Source ids: 3 is shareButton, 1 audioImage and 2 favoriteImage. _internalCallbackOnClick
        // switches on these numbers.
        this.onAudioClick = new OnClickListener(this, 1);
        this.onFavoriteClick = new OnClickListener(this, 2);
        invalidateAll();
    }

    /**
     * Bits: 0x1 wotdObservable, 0x2 example, 0x4 description, 0x8 bookmarked, 0x10 viewModel and
     * 0x20 everything. Assigning 0x20 drops any pending bits, which loses nothing because every
     * test in executeBindings includes 0x20.
     */
    public void invalidateAll() {
        synchronized(this) {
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

    /**
     * Only bit 0x10 is set, but every inner read mask includes it. A new model therefore rereads
     * and re-registers all four observables, and null leaves the three texts empty.
     */
    public void setViewModel(@Nullable WordOfTheDayItemViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    /**
     * Accepts only BR.viewModel; another id returns false. A wrong type throws ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (variableId == BR.viewModel) {
            setViewModel((WordOfTheDayItemViewModel) variable);
            return true;
        }
        return false;
    }

    /**
     * Slots match the updateRegistration calls: 0 is wotdObservable, 1 example, 2 description and 3
     * bookmarked.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeWordOfTheDay((ObservableField<WordOfTheDay>) object, fieldId);
            case 1 :
                return onChangeExample((ObservableField<String>) object, fieldId);
            case 2 :
                return onChangePronunciation((ObservableField<String>) object, fieldId);
            case 3 :
                return onChangeFavorite((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0 marks bit 0x1, which makes the next pass reread the word name. Other ids
     * return false and cause no rebind.
     */
    private boolean onChangeWordOfTheDay(ObservableField<WordOfTheDay> WordOfTheDay, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Bit 0x2 makes the next pass refresh exampleText.
     */
    private boolean onChangeExample(ObservableField<String> Example, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Bit 0x4 makes the next pass refresh pronunciationText from the model's description.
     */
    private boolean onChangePronunciation(ObservableField<String> Pronunciation, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Bit 0x8 makes the next pass recompute the bookmark icon and its tint.
     */
    private boolean onChangeFavorite(ObservableBoolean Favorite, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear happen under the lock, so notifications arriving during the pass
        // queue another one instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String wordTextWordOfTheDayGetName = null;
        com.altemex.learningenglish.data.model.WordOfTheDay day = null;
        ObservableField<com.altemex.learningenglish.data.model.WordOfTheDay> wordOfTheDay = null;
        java.lang.String exampleTextDescriptionGet = null;
        ObservableField<java.lang.String> description = null;
        android.graphics.drawable.Drawable favoriteImageAndroidDrawableIcFavoriteAddFavoriteImageAndroidDrawableIcFavorite = null;
        // The model is read once, so all reads in this pass use the same instance even if
        // setViewModel runs meanwhile.
        WordOfTheDayItemViewModel viewModel = this.viewModel;
        int favoriteImageGetColorFromSecondImageVIEWFavoriteImageGetColorFromSecondImageColorAccentVIEW = 0;
        ObservableField<java.lang.String> example = null;
        boolean favoriteBoolean = false;
        java.lang.String title = null;
        ObservableBoolean favorite = null;

        // The read phase runs only if one of the six low bits is set. Branch bits 0x40 to 0x200
        // are added to this local copy only.
        if ((dirtyFlags & 0x3fL) != 0) {

            if ((dirtyFlags & 0x31L) != 0) {

                    // read viewModel.wotdObservable
                    wordOfTheDay = (viewModel) != (null) ? viewModel.wotdObservable : null;
                    // Re-points slot 0 at the current model's wotdObservable, or unregisters it
                    // when the model is null, so an old model's changes no longer reach this
                    // binding.
                    updateRegistration(0, wordOfTheDay);
                    // read viewModel.wotdObservable.get()
                    day = (wordOfTheDay) != (null) ? wordOfTheDay.get() : null;

                    // read viewModel.wotdObservable.get().getName()
                    wordTextWordOfTheDayGetName = ((day) != (null) ? day.getName() : null);
            }
            if ((dirtyFlags & 0x32L) != 0) {

                    // read viewModel.example
                    example = (viewModel) != (null) ? viewModel.example : null;
                    updateRegistration(1, example);
                    // read viewModel.example.get()
                    exampleTextDescriptionGet = (example) != (null) ? example.get() : null;
            }
            if ((dirtyFlags & 0x34L) != 0) {

                    // read viewModel.description
                    description = (viewModel) != (null) ? viewModel.description : null;
                    updateRegistration(2, description);
                    // read viewModel.description.get()
                    title = (description) != (null) ? description.get() : null;
            }
            if ((dirtyFlags & 0x38L) != 0) {

                    // read viewModel.bookmarked
                    favorite = (viewModel) != (null) ? viewModel.bookmarked : null;
                    updateRegistration(3, favorite);
                    // read viewModel.bookmarked.get()
                    favoriteBoolean = (favorite) != (null) ? favorite.get() : false;
                // No model, or no bookmarked field, counts as false, which selects ic_favorite_add
                // with favorite_off.
                if((dirtyFlags & 0x38L) != 0) {
                    if(favoriteBoolean) {
                            dirtyFlags |= 0x80L;
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                            dirtyFlags |= 0x100L;
                    }
                }
                    // the favorite state picks the icon and its tint
                    favoriteImageAndroidDrawableIcFavoriteAddFavoriteImageAndroidDrawableIcFavorite = ((favoriteBoolean) ? (getDrawableFromResource(this.favoriteImage, R.drawable.ic_favorite)) : (getDrawableFromResource(this.favoriteImage, R.drawable.ic_favorite_add)));
                    favoriteImageGetColorFromSecondImageVIEWFavoriteImageGetColorFromSecondImageColorAccentVIEW = ((favoriteBoolean) ? (getColorFromResource(this.favoriteImage, R.color.favorite_on)) : (getColorFromResource(this.favoriteImage, R.color.favorite_off)));
            }
        }
        // Example: with no model, or a wotdObservable holding null, the name stays null and
        // setText clears wordText.
        if ((dirtyFlags & 0x31L) != 0) {
            TextViewBindingAdapter.setText(this.wordText, wordTextWordOfTheDayGetName);
        }
        // Only a full rebind reaches this block, so the three click listeners are attached once
        // rather than on each data change.
        if ((dirtyFlags & 0x20L) != 0) {
            this.audioImage.setOnClickListener(onAudioClick);
            this.audioImage.setImageBitmap(getDrawableFromResource(this.audioImage, R.drawable.ic_audio));
            this.favoriteImage.setOnClickListener(onFavoriteClick);
            this.shareButton.setOnClickListener(onShareClick);
        }
        if ((dirtyFlags & 0x38L) != 0) {
            // The tint is applied only on API 21 and up. Older versions skip the color change.
            if (getBuildSdkInt() >= 21) {
                // api target 21

                this.favoriteImage.setImageTintList(Converters.convertColorToColorStateList(favoriteImageGetColorFromSecondImageVIEWFavoriteImageGetColorFromSecondImageColorAccentVIEW));
            }
            this.favoriteImage.setImageBitmap(favoriteImageAndroidDrawableIcFavoriteAddFavoriteImageAndroidDrawableIcFavorite);
        }
        if ((dirtyFlags & 0x34L) != 0) {
            TextViewBindingAdapter.setText(this.pronunciationText, title);
        }
        if ((dirtyFlags & 0x32L) != 0) {
            TextViewBindingAdapter.setText(this.exampleText, exampleTextDescriptionGet);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // The model is read once per click. With none set, every source does nothing.
        WordOfTheDayItemViewModel viewModel = this.viewModel;
        boolean viewModelJavaLangObjectNull = false;
        // Source 1 comes from audioImage, 2 from favoriteImage and 3 from shareButton, as wired in
        // the constructor.
        switch(sourceId) {
            case 1: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.openDetail();
                }
                break;
            }
                case 2: {
                    viewModelJavaLangObjectNull = (viewModel) != (null);
                    if (viewModelJavaLangObjectNull) {
                        viewModel.toggleBookmark();
                    }
                    break;
                }
                case 3: {
                    viewModelJavaLangObjectNull = (viewModel) != (null);
                    if (viewModelJavaLangObjectNull) {
                        viewModel.onActionClicked();
                    }
                    break;
                }
        }
    }
    /**
     * Uses DataBindingUtil's default component.
     */
    @NonNull
    public static WordOfTheDayContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * The cast relies on DataBindingUtil returning the binding registered for view_wotd_content.
     */
    @NonNull
    public static WordOfTheDayContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (WordOfTheDayContentBinding)DataBindingUtil.inflate(inflater, R.layout.view_wotd_content, root, attachToRoot, bindingComponent);
    }
    /**
     * Requires the root tag "layout/view_wotd_content_0". Anything else throws RuntimeException
     * that includes the actual tag.
     */
    @NonNull
    public static WordOfTheDayContentBinding bind(@NonNull View view, DataBindingComponent bindingComponent) {
        if (!"layout/view_wotd_content_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new WordOfTheDayContentBinding(bindingComponent, view);
    }
}
