/*
 * Connects fragment_bookmark to a BookmarkListPresenter. Two RecyclerViews get its dictionary and
 * word-of-the-day adapters. Two text views show counts formatted from its dictionaryCountText and
 * wotdCountText observables. Two icons call loadMoreDictionaryBookmarks and loadMoreWotd. Setters
 * and observable callbacks OR bits into mDirtyFlags and request a rebind; executeBindings clears
 * them under the lock and updates only views whose mask matches. The adapters come from getters,
 * so only setViewModel or invalidateAll re-applies them, while the count texts also refresh when
 * their observables change.
 */
package unnamed;

import android.databinding.BR;
import android.databinding.DataBindingComponent;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;

import com.altemex.learningenglish.R;
import com.altemex.learningenglish.widget.CustomTextView;

public class FragmentBookmarkBinding extends ViewDataBinding implements OnClickListener.Listener {
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = null;
  }

  /**
   * With null, both adapters passed on are null and both count strings are formatted with a null
   * argument.
   */
  private BookmarkListPresenter viewModel;
  public final CustomTextView emptyText;
  public final RecyclerView headerList;
  public final RecyclerView listView;
  private final ImageView nextIcon;
  private final ImageView previousIcon;
  public final ScrollView scrollView;
  public final CustomTextView titleText;

  private final android.view.View.OnClickListener mCallback2;
  private final android.view.View.OnClickListener mCallback1;

  private long mDirtyFlags = 0xffffffffffffffffL;

  public FragmentBookmarkBinding(DataBindingComponent bindingComponent, View root) {
    // Two observable slots: 0 for dictionaryCountText and 1 for wotdCountText, as registered in
    // executeBindings.
    super(bindingComponent, root, 2);
    final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
    this.previousIcon = (ImageView) bindings[3];
    this.previousIcon.setTag(null);
    this.nextIcon = (ImageView) bindings[6];
    this.nextIcon.setTag(null);
    this.listView = (RecyclerView) bindings[2];
    this.listView.setTag(null);
    this.headerList = (RecyclerView) bindings[5];
    this.headerList.setTag(null);
    this.scrollView = (ScrollView) bindings[0];
    this.scrollView.setTag(null);
    this.emptyText = (CustomTextView) bindings[1];
    this.emptyText.setTag(null);
    this.titleText = (CustomTextView) bindings[4];
    this.titleText.setTag(null);
    setRootTag(root);
    // mCallback1 (id 1) is attached to previousIcon and mCallback2 (id 2) to nextIcon.
    this.mCallback2 = new OnClickListener(this, 2);
    this.mCallback1 = new OnClickListener(this, 1);
    invalidateAll();
  }

  public void invalidateAll() {
    synchronized(this) {
        // 0x8 is in every mask executeBindings tests, so replacing pending bits loses nothing.
        mDirtyFlags = 0x8L;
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

  public void setViewModel(BookmarkListPresenter viewModel) {
    this.viewModel = viewModel;
    synchronized(this) {
        // 0x4 reruns the adapter, dictionary-count and word-count branches (0xc, 0xd, 0xe) and
        // re-registers both observables.
        mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    if (variableId == BR.viewModel) {
      setViewModel((BookmarkListPresenter) variable);
      return true;
    }
    return false;
  }


  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Slot 0 (dictionaryCountText) reaches onChangeViewModelTitle, and slot 1 (wotdCountText)
    // reaches onChangeViewModelEmpty.
    switch (localFieldId) {
      case 0 :
          return onChangeViewModelTitle((ObservableField<String>) object, fieldId);
      case 1 :
          return onChangeViewModelEmpty((ObservableField<String>) object, fieldId);
    }
    return false;
  }

  private boolean onChangeViewModelTitle(ObservableField<String> ViewModelTitle, int fieldId) {
    switch (fieldId) {
      case 0 : {
          synchronized(this) {
              // Sets 0x1, which only the emptyText mask 0xd contains.
              mDirtyFlags |= 0x1L;
          }
          return true;
      }
    }
    return false;
  }

  private boolean onChangeViewModelEmpty(ObservableField<String> ViewModelEmpty, int fieldId) {
    switch (fieldId) {
      case 0 : {
          synchronized(this) {
              // Sets 0x2, which only the titleText mask 0xe contains.
              mDirtyFlags |= 0x2L;
          }
          return true;
      }
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        // Takes and clears the bits in one locked step, so a change arriving mid-pass sets fresh
        // bits for another pass.
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    BookmarkListPresenter viewModel = this.viewModel;
    WordOfTheDayAdapter viewModelWotdAdapter = null;
    DictionaryBookmarkAdapter viewModelDictionaryAdapter = null;
    ObservableField<String> viewModelEmpty = null;
    java.lang.String titleTextString;
    java.lang.String emptyTextString;

    // 0x1: dictionary count changed, 0x2: word-of-the-day count changed, 0x4: view model set, 0x8: full rebind
    if ((dirtyFlags & 0xfL) != 0) {


        // Both adapters are fetched together, so neither is re-read on a count change alone.
        if (((dirtyFlags & 0xcL) != 0) && viewModel != null) {
                viewModelWotdAdapter = viewModel.getWotdAdapter();
                viewModelDictionaryAdapter = viewModel.getDictionaryAdapter();
        }
        if (((dirtyFlags & 0xdL) != 0)) {

                if (viewModel != null) {
                    viewModelEmpty = viewModel.dictionaryCountText;
                }
                // Registered even when null, so slot 0 follows whatever observable the view model
                // holds now.
                updateRegistration(0, viewModelEmpty);


                java.lang.String viewModelEmptyGet = viewModelEmpty != null ? viewModelEmpty.get() : null;


                // Example: if dictionaryCountText holds "3", emptyText gets the
                // bookmark_dictionary_count string formatted with "3"; a null observable passes
                // null as the argument.
                emptyTextString = emptyText.getResources().getString(R.string.bookmark_dictionary_count, viewModelEmptyGet);
        } else {
                emptyTextString = null;
        }
        if (((dirtyFlags & 0xeL) != 0)) {

                ObservableField<String> viewModelTitle;
                if (viewModel != null) {
                    viewModelTitle = viewModel.wotdCountText;
                } else {
                    viewModelTitle = null;
                }
                updateRegistration(1, viewModelTitle);


                java.lang.String viewModelTitleGet = viewModelTitle != null ? viewModelTitle.get() : null;


                // The word count is formatted the same way from wotdCountText; when a mask does
                // not match, its string stays null and the matching setter below is skipped.
                titleTextString = titleText.getResources().getString(R.string.words_count, viewModelTitleGet);
        } else {
                titleTextString = null;
        }
    } else {
        emptyTextString = null;
        viewModelDictionaryAdapter = null;
        titleTextString = null;
        viewModelWotdAdapter = null;
    }
    if ((dirtyFlags & 0x8L) != 0) {

        // Listeners are attached only on full rebind, since they do not depend on the view model.
        this.previousIcon.setOnClickListener(mCallback1);
        this.nextIcon.setOnClickListener(mCallback2);
    }
    if ((dirtyFlags & 0xcL) != 0) {

        // Both lists are set up only on 0x4 or 0x8; count changes alone leave the adapters in
        // place.
        ViewBindingAdapters.setupRecyclerView(this.listView, viewModelDictionaryAdapter, 0, 0, 0);
        ViewBindingAdapters.setupRecyclerView(this.headerList, viewModelWotdAdapter, 0, 0, 0);
    }
    if ((dirtyFlags & 0xdL) != 0) {

        TextViewBindingAdapter.setText(this.emptyText, emptyTextString);
    }
    if ((dirtyFlags & 0xeL) != 0) {

            TextViewBindingAdapter.setText(this.titleText, titleTextString);
    }
  }
  @Override
  public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
    // Id 1 (previousIcon) calls loadMoreDictionaryBookmarks and id 2 (nextIcon) calls
    // loadMoreWotd; a null view model or any other id does nothing.
    switch(sourceId) {
      case 1: {
        BookmarkListPresenter viewModel = this.viewModel;
        final boolean viewModelNotNull = viewModel != null;
        if (viewModelNotNull) {
          viewModel.loadMoreDictionaryBookmarks();
        }
        break;
      }
      case 2: {
        BookmarkListPresenter viewModel = this.viewModel;
        final boolean viewModelNotNull = viewModel != null;
        if (viewModelNotNull) {
          viewModel.loadMoreWotd();
        }
        break;
      }
    }
  }
  public static FragmentBookmarkBinding bind(View view, DataBindingComponent bindingComponent) {
    // The root must carry the fragment_bookmark layout tag; otherwise this throws with the found
    // tag in the message.
    if (!"layout/fragment_bookmark_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new FragmentBookmarkBinding(bindingComponent, view);
  }
}
