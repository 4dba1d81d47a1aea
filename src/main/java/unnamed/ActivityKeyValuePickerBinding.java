/*
 * Binds the key-value picker screen, made up of a search input, a list and an included toolbar, to
 * a KeyValueSearchPresenter. Search text flows both ways: the presenter's searchText (slot 0, bit
 * 1) is pushed into the input, and textWatcher writes typed text back into that same field. The
 * presenter's title (slot 1, bit 2) becomes the toolbar title, a new presenter sets bit 4 and a
 * full rebind sets bit 8. The toolbar is a child binding: this class sets its values, invalidates
 * it along with itself, counts its pending work in hasPendingBindings and runs its bindings at the
 * end of each pass.
 */
package unnamed;

import android.databinding.BR;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.ObservableField;
import android.databinding.InverseBindingListener;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.altemex.learningenglish.R;
import com.altemex.learningenglish.widget.SearchInputView;

public class ActivityKeyValuePickerBinding extends ViewDataBinding implements OnClickListener.Listener {
    /**
     * Describes the toolbar layout included under the view in slot 0; its binding lands in slot 3.
     */
    private static final IncludedLayouts includes;
    private static final SparseIntArray viewsWithIds;
    public final SearchInputView searchInput;
    private final LinearLayout mboundView0;
    private final ToolbarBinding mboundView3;
    private final RecyclerView mboundView2;
    private final View.OnClickListener clickListener;
    // Writes the text typed into the search input back to the view model
    private InverseBindingListener textWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            // The presenter is read when the change happens, so after setViewModel the watcher
            // writes to the new presenter's field; with no presenter or no field, the typed text
            // is dropped.
            final String searchInputGetText = searchInput.getText();
            final KeyValueSearchPresenter viewModel = ActivityKeyValuePickerBinding.this.viewModel;
            if (viewModel != null) {
                final ObservableField<String> viewModelSearchText = viewModel.searchText;
                if (viewModelSearchText != null) {
                    viewModelSearchText.set(searchInputGetText);
                }
            }
        }
    };
    private KeyValueSearchPresenter viewModel;
    // Bit set of bindings that still have to be applied
    private long dirtyFlags = -1L;

    static {
        includes = new IncludedLayouts(4);
        includes.setIncludes(0, new String[]{"toolbar"}, new int[]{3}, new int[]{R.layout.toolbar});
        // No views are looked up by id; every bound view comes from a binding tag or from the
        // include.
        viewsWithIds = null;
    }

    public ActivityKeyValuePickerBinding(DataBindingComponent bindingComponent, View root) {
        // Two observable slots: searchText in 0 and title in 1.
        super(bindingComponent, root, 2);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, includes, viewsWithIds);
        this.mboundView3 = (ToolbarBinding) bindings[3];
        // Marks the toolbar binding as contained by this one, which pairs with the invalidateAll,
        // hasPendingBindings and executeBindingsOn calls below.
        setContainedBinding(this.mboundView3);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (RecyclerView) bindings[2];
        this.mboundView2.setTag(null);
        this.searchInput = (SearchInputView) bindings[1];
        this.searchInput.setTag(null);
        setRootTag(root);
        this.clickListener = new OnClickListener(this, 1);
        // Bit 8 is in every mask, so the first pass sets everything, including the toolbar setup
        // and the text watcher.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 8L;
        }
        // The toolbar is invalidated too, so its bindings rerun when executeBindingsOn is called
        // at the end of the next pass.
        mboundView3.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        // Pending work in the toolbar counts as pending here as well.
        return mboundView3.hasPendingBindings();
    }

    public void setViewModel(KeyValueSearchPresenter viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 4 is in masks 12, 13 and 14, so a new presenter causes the search text, title
            // and adapter to be re-read.
            dirtyFlags |= 4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (variableId == BR.viewModel) {
            setViewModel((KeyValueSearchPresenter) variable);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModelQuery((ObservableField<String>) object, fieldId);
            case 1:
                return onChangeViewModelHint((ObservableField<String>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelQuery(ObservableField<String> ViewModelQuery, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    dirtyFlags |= 1L;
                }
                return true;
        }
        return false;
    }

    private boolean onChangeViewModelHint(ObservableField<String> ViewModelHint, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    dirtyFlags |= 2L;
                }
                return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        String titleViewModelHintGetMboundView3Title = null;
        long dirtyFlags;
        synchronized (this) {
            // Swap out the bits under the lock; bits set while the views are being updated are
            // kept for the next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        final KeyValueSearchPresenter viewModel = this.viewModel;
        String searchInputTextViewModelSearchTextGet;
        final KeyValueListAdapter viewModelAdapter;
        if ((dirtyFlags & 15L) != 0L) {
            // Mask 13 (8|4|1): the search text is re-read on a full rebind, a new presenter or a
            // searchText change.
            if ((dirtyFlags & 13L) != 0L) {
                ObservableField<String> ViewModelSearchText;
                if (viewModel != null) {
                    ViewModelSearchText = viewModel.searchText;
                } else {
                    ViewModelSearchText = null;
                }
                updateRegistration(0, ViewModelSearchText);
                if (ViewModelSearchText != null) {
                    searchInputTextViewModelSearchTextGet = ViewModelSearchText.get();
                } else {
                    searchInputTextViewModelSearchTextGet = null;
                }
            } else {
                searchInputTextViewModelSearchTextGet = null;
            }
            // Mask 14 (8|4|2) covers the title that ends up in the toolbar.
            if ((dirtyFlags & 14L) != 0L) {
                ObservableField<String> ViewModelHint;
                if (viewModel != null) {
                    ViewModelHint = viewModel.title;
                } else {
                    ViewModelHint = null;
                }
                updateRegistration(1, ViewModelHint);
                if (ViewModelHint != null) {
                    titleViewModelHintGetMboundView3Title = ViewModelHint.get();
                } else {
                    titleViewModelHintGetMboundView3Title = null;
                }
            } else {
                titleViewModelHintGetMboundView3Title = null;
            }
            // Mask 12 (8|4) has no field bit: the adapter is fetched only on a full rebind or a
            // new presenter, so a later change in what getAdapter returns is not picked up until
            // one of those happens.
            if ((dirtyFlags & 12L) != 0L && viewModel != null) {
                viewModelAdapter = viewModel.getAdapter();
            } else {
                viewModelAdapter = null;
            }
        } else {
            viewModelAdapter = null;
            searchInputTextViewModelSearchTextGet = null;
        }
        // One-time setup on a full rebind: the toolbar colour, its end view, the close listener
        // and the text watcher.
        if ((dirtyFlags & 8L) != 0L) {
            mboundView3.setBackgroundColor(getColorFromResource(getRoot(), R.color.toolbar_background));
            mboundView3.setEndVisible(true);
            mboundView3.setPrimaryClickListener(clickListener);
            SearchInputView.setTextWatcher(searchInput, textWatcher);
        }
        if ((dirtyFlags & 14L) != 0L) {
            mboundView3.setTitle(titleViewModelHintGetMboundView3Title);
        }
        if ((dirtyFlags & 12L) != 0L) {
            ViewBindingAdapters.setupLinearRecyclerView(mboundView2, viewModelAdapter, false);
        }
        if ((dirtyFlags & 13L) != 0L) {
            // When the watcher writes typed text and the field reports the change through bit 1,
            // this call hands that text back to the input.
            searchInput.setText(searchInputTextViewModelSearchTextGet);
        }
        // Runs last, so the toolbar's pending bindings see the title and settings set above.
        executeBindingsOn(mboundView3);
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg) {
        // Only one listener exists, so sourceId is not checked; the toolbar's primary button calls
        // close on the presenter, if one is set.
        final KeyValueSearchPresenter cursor = this.viewModel;
        if (cursor != null) {
            cursor.close();
        }
    }

    public static ActivityKeyValuePickerBinding bind(View root, DataBindingComponent bindingComponent) {
        // Throws unless the root carries the activity_key_value_picker layout tag.
        if (!"layout/activity_key_value_picker_0".equals(root.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + root.getTag());
        }
        return new ActivityKeyValuePickerBinding(bindingComponent, root);
    }
}
