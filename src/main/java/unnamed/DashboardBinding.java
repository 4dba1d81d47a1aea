/*
 * Connects the dashboard views to a RecentItemsPresenter through Android data binding. The
 * constructor locates each view once, builds two click listeners and calls invalidateAll(), so the
 * first executeBindings() is a full pass. After that, setViewModel() and changes to the
 * presenter's observable title set bits in mDirtyFlags and call requestRebind(). executeBindings()
 * takes and clears those bits under the object lock, reads only the presenter values the bits call
 * for, and pushes them into the title and the two lists. Clicks on the two image buttons come back
 * through _internalCallbackOnClick() and are forwarded to the presenter.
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

/**
 * Binds the dashboard layout to a RecentItemsPresenter. Dirty bits: 0x1 means the title value
 * changed, 0x2 means a new view model was set, and 0x4 means a full pass requested by invalidateAll().
 */
public class DashboardBinding extends ViewDataBinding implements OnClickListener.Listener {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps views that have an id but no binding expression to their index in the mapBindings()
     * array; footerText lands at index 6, and the constructor leaves its tag as it is.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.footerText, 6);
    }
    // views
    public final ScrollView scrollView;
    public final CustomTextView titleText;
    public final RecyclerView firstList;
    public final RecyclerView secondList;
    private final ImageView leftButton;
    private final ImageView rightButton;
    public final CustomTextView footerText;
    // variables
    private RecentItemsPresenter mViewModel;
    // listeners
    private final View.OnClickListener leftClickListener;
    private final View.OnClickListener rightClickListener;
    // Dirty flags
    private  long mDirtyFlags = 0xffffffffffffffffL;

    public DashboardBinding(DataBindingComponent bindingComponent, View root) {
        // The 1 is the number of observable slots this binding can register; slot 0 holds the
        // title.
        super(bindingComponent, root, 1);
        // Walks the layout once and returns 7 views, indexed by binding tag or by sViewsWithIds;
        // the casts below rely on those indices matching the layout.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.leftButton = (ImageView) bindings[3];
        // Clears the tag mapBindings() used to find the view, so the view's tag is free again;
        // each bound view gets the same treatment.
        this.leftButton.setTag(null);
        this.rightButton = (ImageView) bindings[5];
        this.rightButton.setTag(null);
        this.firstList = (RecyclerView) bindings[2];
        this.firstList.setTag(null);
        this.secondList = (RecyclerView) bindings[4];
        this.secondList.setTag(null);
        this.scrollView = (ScrollView) bindings[0];
        this.scrollView.setTag(null);
        this.titleText = (CustomTextView) bindings[1];
        this.titleText.setTag(null);
        this.footerText = (CustomTextView) bindings[6];
        setRootTag(root);
        // listeners
        leftClickListener = new OnClickListener(this, 1);
        rightClickListener = new OnClickListener(this, 2);
        // Schedules the first full pass, which attaches both click listeners and fills every bound
        // view.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment rather than OR drops earlier bits, which loses nothing because
                // 0x4 is inside every mask executeBindings() tests (0x7, 0x6 and 0x4).
                mDirtyFlags = 0x4L;
        }
        // Schedules executeBindings() instead of running it here, so several changes in a row can
        // share one pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True from construction until executeBindings() has run, and again whenever a later change marks a bit.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * The field is set before the bit, so the pass this triggers reads the new presenter; with
     * null, the next pass gives both lists a null adapter and formats the title with a null value.
     */
    public void setViewModel(RecentItemsPresenter ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only the viewModel id is accepted; any other id returns false, and a value of the wrong
        // type fails the cast with a ClassCastException.
        if (variableId == BR.viewModel) {
            setViewModel((RecentItemsPresenter) variable);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field id 0 is the slot the title is registered under in executeBindings().
        switch (localFieldId) {
            case 0 :
                return onTitleChanged((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    /**
     * An ObservableField reports a new value with field id 0, so only that id marks bit 0x1 and
     * returns true to ask for a rebind.
     */
    private boolean onTitleChanged(ObservableField<String> ViewModelTitle, int fieldId) {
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

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the bits in one locked step, so a change arriving while the views are
        // updated sets fresh bits and gets its own pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String formattedTitle = null;
        MessageAdapter viewModelMessageAdapter = null;
        ObservableField<String> viewModelTitle = null;
        RecentWordAdapter viewModelRecentWordAdapter = null;
        String viewModelTitleGet = null;
        RecentItemsPresenter viewModel = mViewModel;

        if ((dirtyFlags & 0x7L) != 0) {
                // Bits 0x2 or 0x4 mean the presenter may be different, so only then are both
                // adapters read; a title-only change (0x1) leaves them null, and the lists are not
                // touched either, because they are applied under the same 0x6 mask.
                if ((dirtyFlags & 0x6L) != 0 && viewModel != null) {
                    // read viewModel.recentWordAdapter
                    viewModelRecentWordAdapter = viewModel.getRecentWordAdapter();
                    // read viewModel.messageAdapter
                    viewModelMessageAdapter = viewModel.getMessageAdapter();
                }

                if (viewModel != null) {
                    // read viewModel.title
                    viewModelTitle = viewModel.title;
                }
                // Moves the slot-0 listener onto the current presenter's title, dropping the one
                // on any earlier title; with null, nothing stays observed.
                updateRegistration(0, viewModelTitle);

                if (viewModelTitle != null) {
                    // read viewModel.title.get()
                    viewModelTitleGet = viewModelTitle.get();
                }

                // The title value is the format argument of messages_count; the string is
                // formatted even when the presenter or its title is null, with null as the
                // argument.
                formattedTitle = titleText.getResources().getString(R.string.messages_count, viewModelTitleGet);
        }
        // Only invalidateAll() sets 0x4 in this class, so the click listeners are attached only on a full
        // pass.
        if ((dirtyFlags & 0x4L) != 0) {
            this.leftButton.setOnClickListener(leftClickListener);
            this.rightButton.setOnClickListener(rightClickListener);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // Each list gets its adapter from the presenter, or null when no presenter is set.
            ViewBindingAdapters.setupRecyclerView(this.firstList, viewModelMessageAdapter, 0, 0, 0);
            ViewBindingAdapters.setupRecyclerView(this.secondList, viewModelRecentWordAdapter, 0, 0, 0);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // Runs on any of the three bits because the formatted text depends on both the
            // presenter and its title.
            TextViewBindingAdapter.setText(this.titleText, formattedTitle);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId, View view) {
        // Source ids match the OnClickListener instances built in the constructor: 1 is left and 2 is right.
        // With no view model set, the click is dropped.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                RecentItemsPresenter viewModel = mViewModel;
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.loadMoreMessages();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                RecentItemsPresenter viewModel = mViewModel;
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.loadMoreRecentWords();
                }
                break;
            }
        }
    }
    public static DashboardBinding bind(View view, DataBindingComponent bindingComponent) {

        // Only a root carrying the fragment_dashboard_0 layout tag is accepted; any other tag,
        // null included, throws, for example with the message "view tag isn't correct on
        // view:null".
        if (!"layout/fragment_dashboard_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new DashboardBinding(bindingComponent, view);
    }
}
