/*
 * Holds the views of a side pane and turns a click on any of its eight rows into a call to
 * onPositionChanged with that row's fixed number. No model values are displayed. The pass that
 * follows invalidateAll attaches the listeners and sets the avatar bitmap. Each listener carries a
 * numeric id and calls back into _internalCallbackOnClick, which picks the number and reads the
 * current view model at click time, so a model set after binding still receives clicks.
 */
package unnamed;

import android.databinding.BR;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import com.altemex.learningenglish.R;
import com.altemex.learningenglish.widget.MSCircularImageView;

public class LeftPaneBinding extends ViewDataBinding implements OnClickListener.Listener {

    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.header_layout, 10);
        sViewsWithIds.put(R.id.sidebar_layout, 11);
        sViewsWithIds.put(R.id.scrollView, 12);
        sViewsWithIds.put(R.id.profile_layout, 13);
        sViewsWithIds.put(R.id.settings_row, 14);
        sViewsWithIds.put(R.id.about_icon, 15);
        sViewsWithIds.put(R.id.about_label, 16);
    }

    public final LinearLayout aboutRow;
    public final RelativeLayout contentRoot;
    public final LinearLayout dictionaryRow;
    public final LinearLayout favoritesRow;
    public final LinearLayout feedbackRow;
    public final RelativeLayout footerLayout;
    private final LinearLayout homeRow;
    public final RelativeLayout headerLayout;
    public final RelativeLayout paneLayout;
    public final LinearLayout profileRow;
    public final ScrollView scrollView;
    public final LinearLayout sidebarLayout;
    public final LinearLayout signOutRow;
    public final MSCircularImageView userIcon;
    private final LinearLayout wordListRow;
    public final ImageView avatarImage;
    public final RelativeLayout profileLayout;
    /**
     * Eight click callbacks. The constructor tags each with the id that _internalCallbackOnClick
     * switches on.
     */
    private final View.OnClickListener mCallback2;
    private final View.OnClickListener mCallback7;
    private final View.OnClickListener mCallback6;
    private final View.OnClickListener mCallback1;
    private final View.OnClickListener mCallback5;
    private final View.OnClickListener mCallback3;
    private final View.OnClickListener mCallback8;
    private final View.OnClickListener mCallback4;
    private BubblePositionListener viewModel;
    /**
     * Bit 0x1 marks a newly set view model and 0x2 comes from invalidateAll. The value is -1 until
     * the constructor's invalidateAll assigns 0x2.
     */
    private long mDirtyFlags = -1L;

    public LeftPaneBinding(DataBindingComponent bindingComponent, View root) {
        // Zero observable slots: nothing in this binding is observed, which is why onFieldChange
        // always returns false.
        super(bindingComponent, root, 0);
        // 17 slots. The rows and the user icon carry layout tags, which are cleared after casting.
        // The views without setTag(null) are cast without their tags being touched.
        final Object[] bindings = mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds);
        this.aboutRow = ((LinearLayout) bindings[6]);
        this.aboutRow.setTag(null);
        this.contentRoot = ((RelativeLayout) bindings[15]);
        this.dictionaryRow = ((LinearLayout) bindings[5]);
        this.dictionaryRow.setTag(null);
        this.favoritesRow = ((LinearLayout) bindings[4]);
        this.favoritesRow.setTag(null);
        this.feedbackRow = ((LinearLayout) bindings[3]);
        this.feedbackRow.setTag(null);
        this.footerLayout = ((RelativeLayout) bindings[16]);
        this.homeRow = ((LinearLayout) bindings[8]);
        this.homeRow.setTag(null);
        this.headerLayout = ((RelativeLayout) bindings[0]);
        this.headerLayout.setTag(null);
        this.paneLayout = ((RelativeLayout) bindings[10]);
        this.profileRow = ((LinearLayout) bindings[2]);
        this.profileRow.setTag(null);
        this.scrollView = ((ScrollView) bindings[12]);
        this.sidebarLayout = ((LinearLayout) bindings[11]);
        this.signOutRow = ((LinearLayout) bindings[7]);
        this.signOutRow.setTag(null);
        this.userIcon = ((MSCircularImageView) bindings[1]);
        this.userIcon.setTag(null);
        this.wordListRow = ((LinearLayout) bindings[9]);
        this.wordListRow.setTag(null);
        this.avatarImage = ((ImageView) bindings[14]);
        this.profileLayout = ((RelativeLayout) bindings[13]);
        setRootTag(root);
        // The callbacks are created before invalidateAll so that the first executeBindings has
        // them ready to attach.
        mCallback2 = new OnClickListener(this, 2);
        mCallback7 = new OnClickListener(this, 7);
        mCallback6 = new OnClickListener(this, 6);
        mCallback1 = new OnClickListener(this, 1);
        mCallback5 = new OnClickListener(this, 5);
        mCallback3 = new OnClickListener(this, 3);
        mCallback8 = new OnClickListener(this, 8);
        mCallback4 = new OnClickListener(this, 4);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Assigned rather than ORed, since 0x2 alone drives everything executeBindings does.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (variableId == BR.paneViewModel) {
            setViewModel((BubblePositionListener) variable);
            return true;
        }
        return false;
    }

    public void setViewModel(BubblePositionListener viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Only 0x1 is set, and executeBindings does not act on it. The listeners are already
            // attached and read this.viewModel when clicked, so swapping models needs no view
            // updates.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.paneViewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        BubblePositionListener viewModel = this.viewModel;

        // Runs on the first pass and after any invalidateAll. It wires each row to its callback
        // and loads the default avatar image from resources.
        if ((dirtyFlags & 0x2L) != 0) {

            this.aboutRow.setOnClickListener(mCallback5);
            this.dictionaryRow.setOnClickListener(mCallback4);
            this.favoritesRow.setOnClickListener(mCallback3);
            this.feedbackRow.setOnClickListener(mCallback2);
            this.homeRow.setOnClickListener(mCallback7);
            this.profileRow.setOnClickListener(mCallback1);
            this.signOutRow.setOnClickListener(mCallback6);
            this.userIcon.setImageBitmap(getDrawableFromResource(this.userIcon, R.drawable.ic_user_avatar));
            this.wordListRow.setOnClickListener(mCallback8);
        }
    }

    /**
     * Row-to-number table as wired in executeBindings: profileRow (1) → 0, favoritesRow (3) → 1,
     * signOutRow (6) → 2, dictionaryRow (4) → 3, feedbackRow (2) → 4, homeRow (7) → 5, aboutRow
     * (5) → 6, wordListRow (8) → 7. Any other sourceId does nothing.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        switch (sourceId) {
            // Callback 2, attached to feedbackRow, reports 4.
            case 2: {
                // localize variables for thread safety
                // viewModel
                BubblePositionListener viewModel = this.viewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                // The field is read once into a local, so a setViewModel on another thread cannot
                // make the null check and the call see different objects. A click made before any
                // model is set is dropped.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onPositionChanged(4);
                }
                break;
            }
            // Callback 7, attached to homeRow, reports 5.
            case 7: {
                // localize variables for thread safety
                // viewModel
                BubblePositionListener viewModel = this.viewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onPositionChanged(5);
                }
                break;
            }
            // Callback 6, attached to signOutRow, reports 2.
            case 6: {
                // localize variables for thread safety
                // viewModel
                BubblePositionListener viewModel = this.viewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onPositionChanged(2);
                }
                break;
            }
            // Callback 1, attached to profileRow, reports 0.
            case 1: {
                // localize variables for thread safety
                // viewModel
                BubblePositionListener viewModel = this.viewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onPositionChanged(0);
                }
                break;
            }
            // Callback 5, attached to aboutRow, reports 6.
            case 5: {
                // localize variables for thread safety
                // viewModel
                BubblePositionListener viewModel = this.viewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onPositionChanged(6);
                }
                break;
            }
            // Callback 3, attached to favoritesRow, reports 1.
            case 3: {
                // localize variables for thread safety
                // viewModel
                BubblePositionListener viewModel = this.viewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onPositionChanged(1);
                }
                break;
            }
            // Callback 8, attached to wordListRow, reports 7.
            case 8: {
                // localize variables for thread safety
                // viewModel
                BubblePositionListener viewModel = this.viewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onPositionChanged(7);
                }
                break;
            }
            // Callback 4, attached to dictionaryRow, reports 3.
            case 4: {
                // localize variables for thread safety
                // viewModel
                BubblePositionListener viewModel = this.viewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onPositionChanged(3);
                }
                break;
            }
        }
    }

    /**
     * Accepts only a root tagged for the left-pane layout. Any other tag, including null, throws
     * before any view is cast.
     */
    public static LeftPaneBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/layout_left_pane_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new LeftPaneBinding(bindingComponent, view);
    }
}
