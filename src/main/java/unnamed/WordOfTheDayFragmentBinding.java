/*
 * Binds the word-of-the-day screen to a WotdListPresenter. A RecyclerView is fed by the
 * presenter's adapter, a count text is built from its observable search query, and an image asks
 * the presenter to load more. Bit 0x1 marks a change inside the searchQuery field, 0x2 a new
 * presenter and 0x4 a full refresh. executeBindings re-registers the observed field on each pass
 * so that later changes to it reach onFieldChange, which raises bit 0x1 and triggers a pass that
 * redraws only the text.
 */
package unnamed;

import android.databinding.BR;
import android.databinding.DataBindingComponent;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;

import com.altemex.learningenglish.R;
import com.altemex.learningenglish.widget.CustomTextView;

public class WordOfTheDayFragmentBinding extends ViewDataBinding implements OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.altemex.learningenglish.R.id.loading, 4);
    }
    // views
    public final CardView cardView;
    private final ScrollView scrollView;
    private final ImageView imageView;
    public final RecyclerView recyclerView;
    public final CustomTextView textView;
    // variables
    private WotdListPresenter mViewModel;
    // listeners
    private final View.OnClickListener mCallback;

    public WordOfTheDayFragmentBinding(DataBindingComponent bindingComponent, View root) {
        // The third argument, 1, reserves one observed-field slot, the one that updateRegistration
        // uses with id 0.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.cardView = (CardView) bindings[4];
        this.scrollView = (ScrollView) bindings[0];
        this.scrollView.setTag(null);
        this.imageView = (ImageView) bindings[3];
        this.imageView.setTag(null);
        this.recyclerView = (RecyclerView) bindings[2];
        this.recyclerView.setTag(null);
        this.textView = (CustomTextView) bindings[1];
        this.textView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        WotdAdapter viewModelAdapter = null;
        WotdListPresenter viewModel = mViewModel;
        java.lang.String wordOfTheDayText;
        if ((dirtyFlags & 0x7L) != 0) {
            // The adapter is read only for a new presenter or a full refresh (0x6); a query change
            // alone leaves it null, but the same mask then also skips the recycler update below.
            if ((dirtyFlags & 0x6L) != 0 && viewModel != null) {
                // read viewModel.adapter
                viewModelAdapter = viewModel.getAdapter();
            }
            // read viewModel.searchQuery
            ObservableField<java.lang.String> viewModelSearchQuery = ((viewModel != null) ? viewModel.searchQuery : null);
            // Registering a null field, as when no presenter is set, drops any earlier
            // registration in slot 0.
            updateRegistration(0, viewModelSearchQuery);

            // read viewModel.searchQuery.get()
            java.lang.String searchQuery = ((viewModelSearchQuery != null) ? viewModelSearchQuery.get() : null);
            // The query, possibly null, is the single format argument of R.string.words_count.
            wordOfTheDayText = this.textView.getResources().getString(R.string.words_count, searchQuery);
        } else {
            wordOfTheDayText = null;
        }
        if ((dirtyFlags & 0x4L) != 0) {
            this.imageView.setOnClickListener(mCallback);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // Runs for a new presenter or a full refresh; with no presenter a null adapter is
            // passed.
            ViewBindingAdapters.setupRecyclerView(this.recyclerView, viewModelAdapter, 0, 0, 0
            );
        }
        if ((dirtyFlags & 0x7L) != 0) {
            TextViewBindingAdapter.setText(this.textView, wordOfTheDayText);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        WotdListPresenter viewModel = mViewModel;


        viewModelJavaLangObjectNull = (viewModel) != (null);
        // Without a presenter the click does nothing.
        if (viewModelJavaLangObjectNull) {
            viewModel.loadMore();
        }
    }

    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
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

    public void setViewModel(WotdListPresenter ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 triggers the adapter, the recycler setup and the text, but not the click
            // listener, which needs 0x4.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (variableId == BR.viewModel) {
            setViewModel((WotdListPresenter) variable);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local id 0, the searchQuery registration, is handled; other ids return false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelValue((ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelValue(ObservableField<java.lang.String> ViewModelValue, int fieldId) {
        switch (fieldId) {
            // Only field id 0 raises the query bit and returns true so that the base class
            // schedules a rebind; other ids are ignored.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    public static WordOfTheDayFragmentBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root view must carry this layout's tag, otherwise a RuntimeException is thrown.
        if (!"layout/fragment_word_of_the_day_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new WordOfTheDayFragmentBinding(bindingComponent, view);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
