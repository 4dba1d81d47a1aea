/*
 * Binds a dictionary entry card to a DictionaryItemPresenter. The presenter's note, dictionary
 * name, HTML definition and bookmark state fill two text views, a web view and an icon, and clicks
 * on five views call back into the presenter. setViewModel sets bit 0x20, and each changed
 * observable sets its own bit through onFieldChange. executeBindings then rereads only the
 * affected fields, re-registers their observables and updates the matching views. mDirtyFlags is
 * shared by these paths, and each method reads or writes it inside synchronized(this).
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
import com.altemex.learningenglish.data.model.Dictionary;
import com.altemex.learningenglish.widget.MSCircularImageView;
import com.altemex.learningenglish.widget.WrapContentHeightWebView;

public class ViewDictionaryContentBinding extends ViewDataBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewIdMap;
    static {
        includedLayouts = null;
        // image_layout and def_frame are found by view id into slots 11 and 12. That is why
        // cardView and frameLayout come from those slots and keep their tags.
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.image_layout, 11);
        viewIdMap.put(R.id.def_frame, 12);
    }
    // views
    public final android.support.v7.widget.CardView cardView;
    public final android.widget.FrameLayout frameLayout;
    public final android.widget.LinearLayout contentLayout;
    private final android.widget.ScrollView scrollView;
    private final com.altemex.learningenglish.widget.CustomTextView nameText;
    private final android.widget.ImageView imageView;
    private final MSCircularImageView firstImage;
    private final MSCircularImageView secondImage;
    private final MSCircularImageView thirdImage;
    private final android.widget.LinearLayout firstRow;
    private final android.widget.LinearLayout secondRow;
    private final android.widget.TextView definitionText;
    public final WrapContentHeightWebView webView;
    // variables
    private DictionaryItemPresenter viewModel;
    // bindings that still have to be executed
    private long mDirtyFlags = -1L;
    // listeners
    private final android.view.View.OnClickListener onFourthClick;
    private final android.view.View.OnClickListener onSecondClick;
    private final android.view.View.OnClickListener onFifthClick;
    private final android.view.View.OnClickListener onThirdClick;
    private final android.view.View.OnClickListener onFirstClick;

    /**
     * Super gets 5, one slot per observable registered in executeBindings. mapBindings fills 13
     * entries, 0 to 10 by tag and 11 to 12 by id. The tagged views have their tags cleared after
     * mapping.
     */
    public ViewDictionaryContentBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 5);
        final Object[] bindings = mapBindings(bindingComponent, root, 13, includedLayouts, viewIdMap);
        this.cardView = (android.support.v7.widget.CardView) bindings[11];
        this.frameLayout = (android.widget.FrameLayout) bindings[12];
        this.contentLayout = (android.widget.LinearLayout) bindings[4];
        this.contentLayout.setTag(null);
        this.scrollView = (android.widget.ScrollView) bindings[0];
        this.scrollView.setTag(null);
        this.nameText = (com.altemex.learningenglish.widget.CustomTextView) bindings[1];
        this.nameText.setTag(null);
        this.imageView = (android.widget.ImageView) bindings[10];
        this.imageView.setTag(null);
        this.firstImage = (MSCircularImageView) bindings[2];
        this.firstImage.setTag(null);
        this.secondImage = (MSCircularImageView) bindings[3];
        this.secondImage.setTag(null);
        this.thirdImage = (MSCircularImageView) bindings[5];
        this.thirdImage.setTag(null);
        this.firstRow = (android.widget.LinearLayout) bindings[6];
        this.firstRow.setTag(null);
        this.secondRow = (android.widget.LinearLayout) bindings[7];
        this.secondRow.setTag(null);
        this.definitionText = (android.widget.TextView) bindings[8];
        this.definitionText.setTag(null);
        this.webView = (WrapContentHeightWebView) bindings[9];
        this.webView.setTag(null);
        setRootTag(root);
        // listeners
        this.onFourthClick = new OnClickListener(this, 4);
        // Each listener carries a source id that _internalCallbackOnClick switches on. The ids,
        // not the field names, decide which presenter method runs.
        this.onSecondClick = new OnClickListener(this, 2);
        this.onFifthClick = new OnClickListener(this, 5);
        this.onThirdClick = new OnClickListener(this, 3);
        this.onFirstClick = new OnClickListener(this, 1);
        invalidateAll();
    }

    /**
     * Bits: 0x1 note, 0x2 hasNote, 0x4 currentDictionary, 0x8 definition, 0x10 bookmarked, 0x20
     * viewModel and 0x40 full rebind. 0x40 alone passes every test in executeBindings because each
     * mask includes it, and it also runs the one-time listener and icon block.
     */
    public void invalidateAll() {
        synchronized(this) {
                    mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    /**
     * Stays true until executeBindings swaps the flags to zero. A change notification during a
     * pass makes it true again.
     */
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
     * Only bit 0x20 is set, yet every inner read mask (0x61, 0x62, 0x64, 0x68, 0x70) includes it.
     * A new presenter therefore rereads all five observables and moves each registration to its
     * fields. Null is accepted and leaves the text views empty.
     */
    public void setViewModel(@Nullable DictionaryItemPresenter ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    /**
     * Only BR.viewModel is accepted, and any other id returns false. A value of another type
     * throws ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (variableId == BR.viewModel) {
            setViewModel((DictionaryItemPresenter) variable);
            return true;
        }
        return false;
    }

    /**
     * localFieldId is the slot passed to updateRegistration: 0 is note, 1 hasNote, 2
     * currentDictionary, 3 definition and 4 bookmarked. Each cast must match the slot's type.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTitle((ObservableField<String>) object, fieldId);
            case 1 :
                return onChangeExpanded((ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeDictionary((ObservableField<Dictionary>) object, fieldId);
            case 3 :
                return onChangeContent((ObservableField<String>) object, fieldId);
            case 4 :
                return onChangeFavorite((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0 sets bit 0x1 and returns true, which makes the next pass reread the note.
     * Other ids return false and schedule nothing.
     */
    private boolean onChangeTitle(ObservableField<String> Title, int fieldId) {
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
     * Bit 0x2 makes the next pass recompute both visibilities from hasNote.
     */
    private boolean onChangeExpanded(ObservableBoolean Expanded, int fieldId) {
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
     * Bit 0x4 makes the next pass reread the dictionary and its name.
     */
    private boolean onChangeDictionary(ObservableField<Dictionary> Dictionary, int fieldId) {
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
     * Bit 0x8 makes the next pass send the definition to the web view again.
     */
    private boolean onChangeContent(ObservableField<String> Content, int fieldId) {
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
    /**
     * Bit 0x10 refreshes the bookmark icon and, on API 21 and up, its tint.
     */
    private boolean onChangeFavorite(ObservableBoolean Favorite, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and reset happen under the lock, so notifications arriving mid-pass set bits
        // for another pass rather than being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each observable and its value start as null or false, which is also what a null
        // presenter produces below.
        ObservableField<java.lang.String> content = null;
        ObservableBoolean favorite = null;
        ObservableField<Dictionary> dictionary = null;
        com.altemex.learningenglish.data.model.Dictionary dict = null;
        ObservableField<java.lang.String> title = null;
        java.lang.String nameTextNameDict = null;
        java.lang.String contentNameText = null;
        ObservableBoolean expanded = null;
        boolean favoriteBoolean = false;
        boolean expandedBoolean = false;
        java.lang.String titleNameText = null;
        int expandedInt2NameTextContentLayoutGONEContentLayoutVISIBLE = 0;
        int expandedInt2ContentLayoutVISIBLESecondRowGONESecondRowVISIBLE = 0;
        // The presenter is read once into a local, so every field below comes from the same object
        // even if setViewModel runs concurrently.
        DictionaryItemPresenter viewModel = this.viewModel;
        android.graphics.drawable.Drawable favoriteReadViewFavoriteImageAndroidDrawableIcFavoriteAddFavoriteImageAndroidDrawableIcFavorite = null;
        int favoriteInt2FavoriteImageGetColorFromSecondImageColorAccentFavoriteImageGetColorFromSecondImageColorPrimary = 0;

        // The read phase is skipped unless one of the seven low bits is set. The branch bits added
        // below live only in this local copy.
        if ((dirtyFlags & 0x7fL) != 0) {

            if ((dirtyFlags & 0x61L) != 0) {

                    // read viewModel.note
                    title = (viewModel) != (null) ? viewModel.note : null;
                    // Slot 0 now watches the current presenter's note, or nothing when the
                    // presenter is null, so a replaced presenter's note no longer triggers
                    // rebinds.
                    updateRegistration(0, title);
                    // read viewModel.note.get()
                    titleNameText = (title) != (null) ? title.get() : null;
            }
            if ((dirtyFlags & 0x64L) != 0) {

                    // read viewModel.currentDictionary
                    dictionary = (viewModel) != (null) ? viewModel.currentDictionary : null;
                    // Example: with a null presenter, or a currentDictionary holding null,
                    // nameTextNameDict stays null and setText clears nameText.
                    updateRegistration(2, dictionary);
                    // read viewModel.currentDictionary.get()
                    dict = (dictionary) != (null) ? dictionary.get() : null;

                    // read viewModel.currentDictionary.get().getName()
                    nameTextNameDict = ((dict) != (null) ? dict.getName() : null);
            }
            // Bit 0x8, 0x20 or 0x40 rereads the definition and re-registers slot 3.
            if ((dirtyFlags & 0x68L) != 0) {

                    // read viewModel.definition
                    content = (viewModel) != (null) ? viewModel.definition : null;
                    updateRegistration(3, content);
                    // read viewModel.definition.get()
                    contentNameText = (content) != (null) ? content.get() : null;
            }
            if ((dirtyFlags & 0x70L) != 0) {

                    // read viewModel.bookmarked
                    favorite = (viewModel) != (null) ? viewModel.bookmarked : null;
                    updateRegistration(4, favorite);
                    // read viewModel.bookmarked.get()
                    favoriteBoolean = (favorite) != (null) ? favorite.get() : false;
                // A missing presenter or bookmarked field counts as not bookmarked, which selects
                // ic_favorite_add tinted with favorite_off.
                if((dirtyFlags & 0x70L) != 0) {
                    if(favoriteBoolean) {
                            dirtyFlags |= 0x400L;
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                            dirtyFlags |= 0x800L;
                    }
                }
                    // the favorite state picks the icon and its tint
                    favoriteReadViewFavoriteImageAndroidDrawableIcFavoriteAddFavoriteImageAndroidDrawableIcFavorite = ((favoriteBoolean) ? (getDrawableFromResource(secondImage, R.drawable.ic_favorite)) : (getDrawableFromResource(secondImage, R.drawable.ic_favorite_add)));
                    favoriteInt2FavoriteImageGetColorFromSecondImageColorAccentFavoriteImageGetColorFromSecondImageColorPrimary = ((favoriteBoolean) ? (getColorFromResource(secondImage, R.color.favorite_on)) : (getColorFromResource(secondImage, R.color.favorite_off)));
            }
            if ((dirtyFlags & 0x62L) != 0) {

                    // read viewModel.hasNote
                    expanded = (viewModel) != (null) ? viewModel.hasNote : null;
                    updateRegistration(1, expanded);
                    // read viewModel.hasNote.get()
                    expandedBoolean = (expanded) != (null) ? expanded.get() : false;
                // Example: hasNote true gives contentLayout GONE and firstRow VISIBLE. False, or a
                // missing field, gives the reverse.
                if((dirtyFlags & 0x62L) != 0) {
                    if(expandedBoolean) {
                            dirtyFlags |= 0x100L;
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                            dirtyFlags |= 0x2000L;
                    }
                }
                    // read viewModel.hasNote.get() ? View.GONE : View.VISIBLE
                    expandedInt2NameTextContentLayoutGONEContentLayoutVISIBLE = ((expandedBoolean) ? (View.GONE) : (View.VISIBLE));
                    // read viewModel.hasNote.get() ? View.VISIBLE : View.GONE
                    expandedInt2ContentLayoutVISIBLESecondRowGONESecondRowVISIBLE = ((expandedBoolean) ? (View.VISIBLE) : (View.GONE));
            }
        }
        // Only a full rebind (0x40) reaches this block, so click listeners and the audio and note
        // icons are set once per invalidateAll, not on each data change.
        if ((dirtyFlags & 0x40L) != 0) {
            this.contentLayout.setOnClickListener(onThirdClick);
            this.imageView.setOnClickListener(onFifthClick);
            this.firstImage.setOnClickListener(onFirstClick);
            // The audio and note icons are constant drawables resolved through each view's
            // resources.
            this.firstImage.setImageDrawable(getDrawableFromResource(this.firstImage, R.drawable.ic_audio));
            this.secondImage.setOnClickListener(onSecondClick);
            this.thirdImage.setImageDrawable(getDrawableFromResource(this.thirdImage, R.drawable.ic_note));
            this.secondRow.setOnClickListener(onFourthClick);
        }
        // Both visibilities come from one hasNote read and are always written together.
        if ((dirtyFlags & 0x62L) != 0) {
            this.contentLayout.setVisibility(expandedInt2NameTextContentLayoutGONEContentLayoutVISIBLE);
            this.firstRow.setVisibility(expandedInt2ContentLayoutVISIBLESecondRowGONESecondRowVISIBLE);
        }
        if ((dirtyFlags & 0x64L) != 0) {
            TextViewBindingAdapter.setText(this.nameText, nameTextNameDict);
        }
        if ((dirtyFlags & 0x70L) != 0) {
            // The tint is applied only on API 21 and up. The drawable swap below runs on every
            // version, so older devices see the icon change without the color change.
            if (getBuildSdkInt() >= 21) {
                // api target 21

                this.secondImage.setImageTintList(Converters.convertColorToColorStateList(favoriteInt2FavoriteImageGetColorFromSecondImageColorAccentFavoriteImageGetColorFromSecondImageColorPrimary));
            }
            this.secondImage.setImageDrawable(favoriteReadViewFavoriteImageAndroidDrawableIcFavoriteAddFavoriteImageAndroidDrawableIcFavorite);
        }
        // definitionText shows the presenter's note field.
        if ((dirtyFlags & 0x61L) != 0) {
            TextViewBindingAdapter.setText(this.definitionText, titleNameText);
        }
        if ((dirtyFlags & 0x68L) != 0) {
            // The definition string goes to the loadHtml adapter whenever bit 0x8, 0x20 or 0x40 is
            // set.
            ViewBindingAdapters.loadHtml(this.webView, contentNameText);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // The presenter is read once per click. With none set, every source id does nothing.
        DictionaryItemPresenter viewModel = this.viewModel;
        boolean viewModelJavaLangObjectNull = false;
        // Source ids match the constructor: 1 is firstImage, 2 secondImage, 3 contentLayout, 4
        // secondRow and 5 imageView.
        switch(sourceId) {
            case 1: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onDefinitionClicked();
                }
                break;
            }
                case 2: {
                    viewModelJavaLangObjectNull = (viewModel) != (null);
                    if (viewModelJavaLangObjectNull) {
                        viewModel.onBookmarkClicked();
                    }
                    break;
                }
                case 5: {
                    viewModelJavaLangObjectNull = (viewModel) != (null);
                    if (viewModelJavaLangObjectNull) {
                        viewModel.onBackClicked();
                    }
                    break;
                }
                case 3: {
                    viewModelJavaLangObjectNull = (viewModel) != (null);
                    if (viewModelJavaLangObjectNull) {
                        viewModel.onAddNoteClicked();
                    }
                    break;
                }
                // Source 4 (secondRow) and source 3 (contentLayout) both call onAddNoteClicked.

                case 4: {
                    viewModelJavaLangObjectNull = (viewModel) != (null);
                    if (viewModelJavaLangObjectNull) {
                        viewModel.onAddNoteClicked();
                    }
                    break;
                }
        }
    }
    @NonNull
    public static ViewDictionaryContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * The cast relies on DataBindingUtil returning the binding registered for
     * view_dictionary_content.
     */
    @NonNull
    public static ViewDictionaryContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ViewDictionaryContentBinding)DataBindingUtil.inflate(inflater, R.layout.view_dictionary_content, root, attachToRoot, bindingComponent);
    }
    /**
     * Requires the root tag "layout/view_dictionary_content_0". A mismatch throws RuntimeException
     * that includes the actual tag.
     */
    @NonNull
    public static ViewDictionaryContentBinding bind(@NonNull View view, DataBindingComponent bindingComponent) {
        if (!"layout/view_dictionary_content_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ViewDictionaryContentBinding(bindingComponent, view);
    }
}
