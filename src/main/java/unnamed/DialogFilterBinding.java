/*
 * Connects the dialog_filter layout to a SearchFragment. The search input shows and edits its
 * queryObservable. The included toolbar shows its inputObservable text as title and calls
 * initViews when its primary control is clicked. The RecyclerView gets the fragment's adapter.
 * Setters and observable-change callbacks only OR bits into mDirtyFlags and request a rebind;
 * executeBindings later takes and clears those bits under the lock and updates only the views
 * whose bits are set. Text typed into the input flows back through callbackText into
 * queryObservable, which marks the query bit again so the next pass writes it into the input.
 */
package unnamed;

import android.databinding.BR;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.ObservableField;
import android.databinding.InverseBindingListener;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.altemex.learningenglish.R;
import com.altemex.learningenglish.widget.SearchInputView;

public class DialogFilterBinding extends ViewDataBinding implements OnClickListener.Listener {
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  private static final SparseIntArray sViewsWithIds;

  static {
    // Four binding slots: the view in slot 0 includes the toolbar layout, whose binding lands in
    // slot 3, which the constructor reads as bindings[3].
    sIncludes = new ViewDataBinding.IncludedLayouts(4);
    sIncludes.setIncludes(0, new String[] { "toolbar" }, new int[] { 3 }, new int[] { R.layout.toolbar });
    sViewsWithIds = null;
  }

  /**
   * Read fresh on every rebind, keystroke and click; while null, every bound value is null and
   * clicks and typing do nothing.
   */
  private SearchFragment viewModel;
  private final LinearLayout filterContainer;
  private final RecyclerView recyclerView;
  public final SearchInputView searchInput;
  private final ToolbarBinding toolbar;

  private final View.OnClickListener mCallback;

  // Writes the text typed into the search input back to the view model
  private InverseBindingListener callbackText = new InverseBindingListener() {
    @Override
    public void onChange() {
      String textString = searchInput.getText();
      SearchFragment viewModel = DialogFilterBinding.this.viewModel;
      final boolean viewModelNotNull = viewModel != null;
      if (viewModelNotNull) {
        final ObservableField<String> queryObservable = viewModel.queryObservable;
        final boolean queryObservableJavaLangObjectNull = queryObservable == null;
        // If either the view model or its queryObservable is null, the typed text is dropped.
        if (!queryObservableJavaLangObjectNull) {
          queryObservable.set(textString);
        }
      }
    }
  };

  /**
   * Starts with every bit set; the constructor's invalidateAll then replaces it with 0x8, which
   * every mask tested in executeBindings contains.
   */
  private long mDirtyFlags = 0xffffffffffffffffL;

  public DialogFilterBinding(DataBindingComponent bindingComponent, View root) {
    // Two observable slots, matching onFieldChange: slot 0 for queryObservable and slot 1 for
    // inputObservable.
    super(bindingComponent, root, 2);
    final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
    this.toolbar = (ToolbarBinding) bindings[3];
    // Makes the toolbar binding a child of this one; hasPendingBindings and executeBindings also
    // check and run it explicitly.
    setContainedBinding(this.toolbar);
    this.filterContainer = (LinearLayout) bindings[0];
    this.filterContainer.setTag(null);
    this.recyclerView = (RecyclerView) bindings[2];
    this.recyclerView.setTag(null);
    this.searchInput = (SearchInputView) bindings[1];
    this.searchInput.setTag(null);
    setRootTag(root);
    // Source id 1 is the only id this binding creates; the listener is attached to the toolbar's
    // primary control on full rebind.
    this.mCallback = new OnClickListener(this, 1);
    invalidateAll();
  }

  public void invalidateAll() {
    synchronized(this) {
        // Assigns rather than ORs, so pending bits are replaced; nothing is lost because 0x8 is in
        // every mask executeBindings tests.
        mDirtyFlags = 0x8L;
    }
    toolbar.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    // Bindings are pending if this binding has dirty bits or the toolbar does; the toolbar check
    // runs outside the lock.
    if (toolbar.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  public void setViewModel(SearchFragment viewModel) {
    this.viewModel = viewModel;
    synchronized(this) {
        // Bit 0x4 makes the next pass reread queryObservable, the adapter and inputObservable
        // (masks 0xd, 0xc and 0xe) and re-register both observables.
        mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Only the viewModel variable is accepted; any other id returns false.
    if (variableId == BR.viewModel) {
      setViewModel((SearchFragment) variable);
      return true;
    }
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId is the slot given to updateRegistration in executeBindings: 0 is
    // queryObservable, 1 is inputObservable.
    switch (localFieldId) {
      case 0 :
          return onChangeViewModelText((ObservableField<String>) object, fieldId);
      case 1 :
          return onChangeViewModelHint((ObservableField<String>) object, fieldId);
    }
    return false;
  }

  private boolean onChangeViewModelText(ObservableField<String> ViewModelText, int fieldId) {
    // Only fieldId 0 sets the query bit 0x1; any other id returns false and marks nothing.
    switch (fieldId) {
      case 0 : {
          synchronized(this) {
              mDirtyFlags |= 0x1L;
          }
          return true;
      }
    }
    return false;
  }

  private boolean onChangeViewModelHint(ObservableField<String> ViewModelHint, int fieldId) {
    switch (fieldId) {
      // Sets 0x2, which only the hint mask 0xe contains, so only the toolbar title refreshes.
      case 0 : {
          synchronized(this) {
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
        // Takes and clears the bits in one locked step, so changes that arrive during the pass set
        // fresh bits and request another pass.
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    java.lang.String viewModelTextGet = null;
    java.lang.String viewModelHintGet = null;
    ObservableField<String> viewModelText = null;
    SearchAdapter viewModelAdapter = null;
    SearchFragment viewModel = this.viewModel;
    ObservableField<String> viewModelHint = null;

    // 0x1: query changed, 0x2: hint changed, 0x4: view model set, 0x8: full rebind
    if ((dirtyFlags & 0xfL) != 0) {



        // Example: after setViewModel alone (0x4), masks 0xd, 0xc and 0xe all match, so all three
        // branches run; after a query change alone (0x1), only this branch runs.
        if (((dirtyFlags & 0xdL) != 0)) {

                if (viewModel != null) {
                    viewModelText = viewModel.queryObservable;
                }
                // Called even when null, so slot 0 follows whatever observable the view model
                // holds now.
                updateRegistration(0, viewModelText);


                if (viewModelText != null) {
                    viewModelTextGet = viewModelText.get();
                }
        }
        if (((dirtyFlags & 0xcL) != 0)) {

                if (viewModel != null) {
                    viewModelAdapter = viewModel.getAdapter();
                }
        }
        if (((dirtyFlags & 0xeL) != 0)) {

                if (viewModel != null) {
                    viewModelHint = viewModel.inputObservable;
                }
                updateRegistration(1, viewModelHint);


                if (viewModelHint != null) {
                    viewModelHintGet = viewModelHint.get();
                }
        }
    }
    if ((dirtyFlags & 0x8L) != 0) {

        // Runs only on full rebind, since none of these values depend on the view model.
        this.toolbar.setBackgroundColor(getColorFromResource(getRoot(), R.color.toolbar_background));
        this.toolbar.setEndVisible(true);
        this.toolbar.setPrimaryClickListener(this.mCallback);
            // Hooks up callbackText once; after that, text changes in the input reach
            // queryObservable.
            SearchInputView.setInputCallback(this.searchInput, callbackText);
    }
    if ((dirtyFlags & 0xeL) != 0) {

        this.toolbar.setTitle(viewModelHintGet);
    }
    if ((dirtyFlags & 0xcL) != 0) {

        // Runs only on 0x4 or 0x8, because the adapter comes from a plain getter and is not
        // observed.
        ViewBindingAdapters.setupLinearRecyclerView(this.recyclerView, viewModelAdapter, false);
    }
    if ((dirtyFlags & 0xdL) != 0) {

        // Writes the query back even when the change came from typing, because bit 0x1 does not
        // record where the change came from.
        this.searchInput.setText(viewModelTextGet);
    }
    // Runs the toolbar's pending bindings after this binding has set the toolbar's values.
    executeBindingsOn(toolbar);
  }
  @Override
  public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
    SearchFragment viewModel = this.viewModel;
    final boolean viewModelNotNull = viewModel != null;
    if (viewModelNotNull) {
      // sourceId is not checked, because id 1 is the only callback this binding creates.
      viewModel.initViews();
    }
  }
  public static DialogFilterBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    // Delegates with the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  public static DialogFilterBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
      DataBindingComponent bindingComponent) {
    return (DialogFilterBinding)DataBindingUtil.inflate(inflater, R.layout.dialog_filter, root, attachToRoot, bindingComponent);
  }
  public static DialogFilterBinding bind(View view, DataBindingComponent bindingComponent) {
    // The root must carry the dialog_filter layout tag; any other tag, or none, throws with that
    // tag in the message.
    if (!"layout/dialog_filter_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new DialogFilterBinding(bindingComponent, view);
  }
}
