/*
 * Ties the activity_msmain layout, a DrawerLayout holding three included layouts, to a
 * HomePresenter. The main, search and left pane includes are each their own binding. This binding
 * resets them together with itself in invalidateAll(), reports them in hasPendingBindings() and
 * runs their pending work at the end of every executeBindings(). Its own work is small: on a full
 * rebind it hands the main include a click handler, whose clicks land in _internalCallbackOnClick
 * and go to the presenter's onNextClicked.
 */
package unnamed;

import android.databinding.BR;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.design.widget.NavigationView;
import android.support.v4.widget.DrawerLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import com.altemex.learningenglish.R;

/**
 * Dirty bits: 0x1 main include, 0x2 search include, 0x4 view model replaced, 0x8 full rebind. The
 * left pane include has no case in onFieldChange, so no bit here tracks it.
 */
public class MsMainBinding extends ViewDataBinding implements OnClickListener.Listener {
    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    public final LayoutMsmainBinding mainInclude;
    private final LeftPaneBinding leftPaneInclude;
    public final SearchBinding searchInclude;
    public final DrawerLayout drawerLayout;
    public final NavigationView navigationView;
    public final RelativeLayout contentLayout;
    private HomePresenter viewModel;
    private final View.OnClickListener clickListener;
    private long mDirtyFlags;

    static {
        // Six slots. The first argument is the slot of the view that holds the include: the main
        // layout sits inside the drawer (slot 0) and lands in slot 3, the search layout sits
        // inside contentLayout (slot 1) and lands in slot 4, and the left pane sits inside
        // navigationView (slot 2) and lands in slot 5.
        sIncludes = new IncludedLayouts(6);
        sIncludes.setIncludes(1, new String[]{"layout_msmain_search"}, new int[]{4}, new int[]{R.layout.layout_msmain_search});
        sIncludes.setIncludes(0, new String[]{"layout_msmain"}, new int[]{3}, new int[]{R.layout.layout_msmain});
        sIncludes.setIncludes(2, new String[]{"layout_left_pane"}, new int[]{5}, new int[]{R.layout.layout_left_pane});
        // No view here is looked up by id alone.
        sViewsWithIds = null;
    }

    public MsMainBinding(final DataBindingComponent bindingComponent, final View root) {
        // 2 matches the local field ids 0 and 1 handled in onFieldChange.
        super(bindingComponent, root, 2);
        this.mDirtyFlags = -1L;
        final Object[] bindings = mapBindings(bindingComponent, root, 6, MsMainBinding.sIncludes, MsMainBinding.sViewsWithIds);
        this.drawerLayout = (DrawerLayout) bindings[0];
        this.drawerLayout.setTag((Object) null);
        this.mainInclude = (LayoutMsmainBinding) bindings[3];
        // Registers the include as contained in this binding. All three include fields are
        // assigned before the invalidateAll() at the end of the constructor, which calls into each
        // of them.
        this.setContainedBinding(this.mainInclude);
        this.searchInclude = (SearchBinding) bindings[4];
        this.setContainedBinding(this.searchInclude);
        this.leftPaneInclude = (LeftPaneBinding) bindings[5];
        this.setContainedBinding(this.leftPaneInclude);
        this.navigationView = (NavigationView) bindings[2];
        this.navigationView.setTag((Object) null);
        this.contentLayout = (RelativeLayout) bindings[1];
        this.contentLayout.setTag((Object) null);
        this.setRootTag(root);
        this.clickListener = new OnClickListener(this, 1);
        this.invalidateAll();
    }

    // Marks this binding and the included ones dirty and schedules a rebind.
    public void invalidateAll() {
        synchronized (this) {
            // 0x8 is the only bit executeBindings() tests, so a reset re-attaches the click handler. Each
            // included binding is reset through its own invalidateAll().
            this.mDirtyFlags = 8L;
        }
        // Resetting the includes too means a full reset redraws the whole tree, not just this
        // binding's click handler.
        this.mainInclude.invalidateAll();
        this.searchInclude.invalidateAll();
        this.leftPaneInclude.invalidateAll();
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending work here or in any include counts. The includes are only asked once this
        // binding's own flags are zero.
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        if (this.mainInclude.hasPendingBindings()) {
            return true;
        }
        if (this.searchInclude.hasPendingBindings()) {
            return true;
        }
        if (this.leftPaneInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * The presenter is not passed to any view here, and _internalCallbackOnClick picks up the new
     * one at the next click. The requested rebind still runs the includes' pending work.
     */
    public void setViewModel(final HomePresenter viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (variableId == BR.viewModel) {
            setViewModel((HomePresenter) variable);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        boolean variable = false;
        // Local id 0 is the main include and local id 1 the search include; each has its own
        // handler and dirty bit.
        switch (localFieldId) {
            case 0: {
                variable = this.onChangeMainInclude((LayoutMsmainBinding) object, fieldId);
                break;
            }
            case 1: {
                variable = this.onChangeSearchInclude((SearchBinding) object, fieldId);
                break;
            }
        }
        return variable;
    }

    private boolean onChangeMainInclude(final LayoutMsmainBinding mainInclude, final int fieldId) {
        boolean variable = false;
        switch (fieldId) {
            // fieldId 0 is the include's whole-object change; any other id returns false and
            // schedules nothing.
            case 0: {
                synchronized (this) {
                    this.mDirtyFlags |= 0x1L;
                    variable = true;
                    return variable;
                }
            }
            default: {
                return variable;
            }
        }
    }

    private boolean onChangeSearchInclude(final SearchBinding SearchBinding, final int fieldId) {
        boolean variable = false;
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    this.mDirtyFlags |= 0x2L;
                    variable = true;
                    return variable;
                }
            }
            default: {
                return variable;
            }
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Taking and clearing the bits in one locked step keeps a change that arrives mid-pass
            // for the next pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        final HomePresenter viewModel = this.viewModel;
        if ((dirtyFlags & 0x8L) != 0x0L) {
            // Only the full-rebind pass sets the handler. The view model is read at click time in
            // _internalCallbackOnClick, so setViewModel needs no re-attach.
            this.mainInclude.setClickHandler(this.clickListener);
        }
        // The includes run after the handler is set, so the main include can apply a new handler
        // in this same pass. They run on every pass, whatever the bits.
        executeBindingsOn(this.mainInclude);
        executeBindingsOn(this.searchInclude);
        executeBindingsOn(this.leftPaneInclude);
    }

    @Override
    public final void _internalCallbackOnClick(final int sourceId, final View callbackArg_0) {
        // Every click lands here, since 1 is the only source id created; without a presenter the
        // click does nothing.
        final HomePresenter viewModel = this.viewModel;
        final boolean viewModelNotNull = viewModel != null;
        if (viewModelNotNull) {
            viewModel.onNextClicked();
        }
    }

    public static MsMainBinding bind(final View view, final DataBindingComponent bindingComponent) {
        // Refuses, with a RuntimeException, any root whose tag is not this layout's marker.
        if (!"layout/activity_msmain_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new MsMainBinding(bindingComponent, view);
    }
}
