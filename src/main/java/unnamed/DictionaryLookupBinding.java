/*
 * Drives the dictionary lookup screen from a DictionaryListPresenterImpl. The title shows the
 * presenter's observable initial letter, the detail layout is shown or hidden by its observable
 * loading flag, and the results list gets its adapter. The presenter arrives through
 * setViewModel() or setVariable(). Each observable change lands in onFieldChange(), which sets one
 * dirty bit and asks for a rebind. executeBindings() takes the bits under the lock and uses a
 * separate mask for each view, so a change to one observable re-reads and rewrites only the views
 * that depend on it.
 */
package unnamed;

import android.databinding.BR;
import android.databinding.DataBindingComponent;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.altemex.learningenglish.R;

/**
 * Binds the dictionary lookup screen to a DictionaryListPresenterImpl. Dirty bits: 0x1 means the
 * initial letter changed, 0x2 means loading changed, 0x4 means a new view model, and 0x8 means a
 * full pass from invalidateAll().
 */
public class DictionaryLookupBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // content_layout and progressbar have ids but no bindings; they map to indices 4 and 5,
        // and the constructor does not clear their tags.
        sViewsWithIds.put(R.id.content_layout, 4);
        sViewsWithIds.put(R.id.progressbar, 5);
    }
    // views
    public final LinearLayout contentLayout;
    private final RelativeLayout headerLayout;
    private final LinearLayout detailLayout;
    private final TextView titleText;
    public final ProgressBar progressBar;
    public final RecyclerView resultsList;
    // variables
    private DictionaryListPresenterImpl mViewModel;
    // Dirty flags
    private  long mDirtyFlags = 0xffffffffffffffffL;

    public DictionaryLookupBinding(DataBindingComponent bindingComponent, View root) {
        // Two observable slots: 0 for initialLetter and 1 for loading.
        super(bindingComponent, root, 2);
        // Returns six views; the indices cast below must match the layout.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.contentLayout = (LinearLayout) bindings[4];
        this.headerLayout = (RelativeLayout) bindings[0];
        this.headerLayout.setTag(null);
        this.detailLayout = (LinearLayout) bindings[2];
        this.detailLayout.setTag(null);
        this.titleText = (TextView) bindings[3];
        this.titleText.setTag(null);
        this.progressBar = (ProgressBar) bindings[5];
        this.resultsList = (RecyclerView) bindings[1];
        this.resultsList.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is inside every mask executeBindings() tests (0xf, 0xc, 0xd and 0xe), so a
                // full pass refreshes all views.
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

    public void setViewModel(DictionaryListPresenterImpl ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x4 is also inside 0xc, 0xd and 0xe, so every value is re-read from the new
            // presenter.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (variableId == BR.viewModel) {
            setViewModel((DictionaryListPresenterImpl) variable);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field id 0 is the initial letter and id 1 is the loading flag, matching
                // the slots used in executeBindings().
                return onTitleChanged((ObservableField<String>) object, fieldId);
            case 1 :
                return onLoadingChanged((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    /**
     * Handles the initialLetter slot; only field id 0, the id an ObservableField reports a value
     * change with, marks bit 0x1.
     */
    private boolean onTitleChanged(ObservableField<String> ViewModelInitialLetter, int fieldId) {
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
     * Same rule for the loading slot, marking bit 0x2.
     */
    private boolean onLoadingChanged(ObservableBoolean ViewModelLoading, int fieldId) {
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

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Taking and clearing the bits in one locked step lets a change that arrives mid-pass
            // set fresh bits for a later pass.
            mDirtyFlags = 0;
        }
        int viewModelLoadingViewVISIBLEViewGONE = 0;
        String viewModelInitialLetterGet = null;
        DictionaryListPresenterImpl viewModel = mViewModel;
        DictionaryAdapter viewModelAdapter = null;
        ObservableField<String> viewModelInitialLetter = null;
        ObservableBoolean viewModelLoading = null;
        boolean viewModelLoadingGet = false;

        if ((dirtyFlags & 0xfL) != 0) {
                // 0xc is 0x4 or 0x8, so the adapter is read only for a new presenter or a full
                // pass; the letter and loading bits do not affect it.
                if ((dirtyFlags & 0xcL) != 0 && viewModel != null) {
                    // read viewModel.adapter
                    viewModelAdapter = viewModel.getAdapter();
                }
            // 0xd is 0x1, 0x4 or 0x8. For example, dirtyFlags 0x2 (a loading change only) skips
            // this block and leaves the title untouched.
            if ((dirtyFlags & 0xdL) != 0) {
                    if (viewModel != null) {
                        // read viewModel.initialLetter
                        viewModelInitialLetter = viewModel.initialLetter;
                    }
                    // Moves slot 0's listener onto the current initialLetter field; with a null
                    // field the slot is left unobserved.
                    updateRegistration(0, viewModelInitialLetter);

                    if (viewModelInitialLetter != null) {
                        // read viewModel.initialLetter.get()
                        viewModelInitialLetterGet = viewModelInitialLetter.get();
                    }
            }
            // 0xe is 0x2, 0x4 or 0x8: a new loading value, a new presenter or a full pass.
            if ((dirtyFlags & 0xeL) != 0) {
                    if (viewModel != null) {
                        // read viewModel.loading
                        viewModelLoading = viewModel.loading;
                    }
                    updateRegistration(1, viewModelLoading);

                    if (viewModelLoading != null) {
                        // read viewModel.loading.get()
                        viewModelLoadingGet = viewModelLoading.get();
                    }
                if((dirtyFlags & 0xeL) != 0) {
                    // Records the branch only in the local snapshot: 0x20 for loading and 0x10 for
                    // not loading; mDirtyFlags is unaffected.
                    if(viewModelLoadingGet) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }

                    // read viewModel.loading.get() ? View.VISIBLE : View.GONE
                    viewModelLoadingViewVISIBLEViewGONE = ((viewModelLoadingGet) ? (View.VISIBLE) : (View.GONE));
            }
        }
        if ((dirtyFlags & 0xeL) != 0) {
            this.detailLayout.setVisibility(viewModelLoadingViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // With no presenter or an empty field, the title text is cleared to null.
            TextViewBindingAdapter.setText(this.titleText, viewModelInitialLetterGet);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            ViewBindingAdapters.setupRecyclerView(this.resultsList, viewModelAdapter, 0, 0, 0);
        }
    }
    public static DictionaryLookupBinding bind(View view, DataBindingComponent bindingComponent) {

        // Accepts only a root tagged with the fragment_dictionary_lookup_0 layout tag; any other
        // tag throws a RuntimeException.
        if (!"layout/fragment_dictionary_lookup_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new DictionaryLookupBinding(bindingComponent, view);
    }
}
