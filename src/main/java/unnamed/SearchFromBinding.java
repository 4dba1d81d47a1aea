/*
 * Binds a filter header to an ExpandableFilterLayout view model. The header combines an included
 * item_text_filter binding with a clickable row. The model's filterText and expanded observable
 * fields are registered as local fields 0 and 1, so changing them calls onFieldChange and sets a
 * dirty bit without another setViewModel call. executeBindings reads both fields, pushes text and
 * checked state into the included binding, hides the left container while expanded, and then runs
 * the included binding's own pass. Clicks on the filter item or the icon both reach
 * _internalCallbackOnClick, which toggles the model.
 */
package unnamed;

import android.databinding.BR;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.ObservableField;
import android.databinding.DynamicUtil;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.altemex.learningenglish.R;

public class SearchFromBinding extends ViewDataBinding implements OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Declares that slot 0 includes item_text_filter, whose binding is placed in slot 3 of the
        // mapped array.
        sIncludes =
                new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(
                0,
                new String[]{"item_text_filter"},
                new int[]{3},
                new int[]{R.layout.item_text_filter});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.searchFromRoot, 4);
    }

    /**
     * Bits: 0x1 filterText contents, 0x2 expanded contents, 0x4 view model replaced, 0x8 full
     * refresh.
     */
    private long mDirtyFlags = -1L;

    public final LinearLayout rootLayout;
    private final ItemTextFilterBinding filterItem;
    private final RelativeLayout clickableContainer;
    private final LinearLayout leftContainer;
    private final ImageView iconView;
    private ExpandableFilterLayout viewModel;
    private final android.view.View.OnClickListener iconClickListener;
    private final android.view.View.OnClickListener filterClickListener;

    public SearchFromBinding(DataBindingComponent bindingComponent, View root) {
        // 2 is the number of observable fields this binding watches, matching local ids 0 and 1
        // used with updateRegistration.
        super(bindingComponent, root, 2);
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[4];
        this.filterItem = (ItemTextFilterBinding) bindings[3];
        // Registers the included binding as a child of this one.
        setContainedBinding(filterItem);
        this.clickableContainer = (RelativeLayout) bindings[0];
        this.clickableContainer.setTag(null);
        this.leftContainer = (LinearLayout) bindings[1];
        this.leftContainer.setTag(null);
        this.iconView = (ImageView) bindings[2];
        this.iconView.setTag(null);
        setRootTag(root);
        // Callback ids 1 and 2 select the case in _internalCallbackOnClick. Both listeners are created once and
        // attached only on a full invalidate.
        this.iconClickListener = new OnClickListener(this, 2);
        this.filterClickListener = new OnClickListener(this, 1);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x8L;
        }
        // Invalidates the child as well, so a full refresh reaches the included layout.
        filterItem.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending change in the child also counts as pending here.
        if (filterItem.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Stores the model and marks bit 0x4, which falls under both the 0xd and 0xe masks, so text
     * and expanded state are both re-read on the next pass.
     */
    public void setViewModel(ExpandableFilterLayout ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        // notifies that viewModel has been changed
        notifyPropertyChanged(BR.searchInput);
        // notify change
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (variableId == BR.searchInput) {
            setViewModel((ExpandableFilterLayout) variable);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeText(
                        (ObservableField<java.lang.String>) object, fieldId);
            case 1:
                return onChangeEnabled(
                        (ObservableField<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }

    /**
     * Only fieldId 0 marks the text bit; notifications for any other field id are ignored and
     * return false.
     */
    private boolean onChangeText(ObservableField<java.lang.String> text, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }

    private boolean onChangeEnabled(ObservableField<java.lang.Boolean> enabled, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String textGet0 = null;
        ObservableField<java.lang.String> text = null;
        ExpandableFilterLayout viewModel = this.viewModel;
        ObservableField<java.lang.Boolean> enabled1 = null;
        int viewModelEnabledBooleanFalseViewGONEViewVISIBLE = 0;
        boolean viewModelEnabledBooleanFalse = false;
        java.lang.Boolean viewModelEnabledGet = null;

        // 0xd covers filterText, model or full refresh; 0xe covers expanded, model or full
        // refresh. Example: if only expanded changes (0x2), filterText is not re-read and the
        // child's setText is skipped.
        if ((dirtyFlags & 0xfL) != 0) {


            if ((dirtyFlags & 0xdL) != 0) {

                if (viewModel != null) {
                    // read viewModel.filterText
                    text = viewModel.filterText;
                }
                // Passing the current field, null included, replaces whatever was registered under
                // local id 0. A field from a previous model therefore no longer triggers rebinds.
                updateRegistration(0, text);


                if (text != null) {
                    // read viewModel.filterText.get()
                    textGet0 = text.get();
                }
            }
            if ((dirtyFlags & 0xeL) != 0) {

                if (viewModel != null) {
                    // read viewModel.expanded
                    enabled1 = viewModel.expanded;
                }
                updateRegistration(1, enabled1);


                if (enabled1 != null) {
                    // read viewModel.expanded.get()
                    viewModelEnabledGet = enabled1.get();
                }


                // read viewModel.expanded.get() == null ? false : viewModel.expanded.get()
                viewModelEnabledBooleanFalse = DynamicUtil.safeUnbox(viewModelEnabledGet);
                if ((dirtyFlags & 0xeL) != 0) {
                    if (viewModelEnabledBooleanFalse) {
                        dirtyFlags |= 0x20L;
                    } else {
                        dirtyFlags |= 0x10L;
                    }
                }


                // read (viewModel.expanded.get() == null ? false : viewModel.expanded.get()) ? View.GONE : View.VISIBLE
                viewModelEnabledBooleanFalseViewGONEViewVISIBLE = viewModelEnabledBooleanFalse ? View.GONE : View.VISIBLE;
            }
        }
        // The checked state and leftContainer both follow the same boolean: expanded true checks
        // the item and hides leftContainer.
        if ((dirtyFlags & 0xeL) != 0) {

            filterItem.setChecked(viewModelEnabledBooleanFalse);
            this.leftContainer.setVisibility(viewModelEnabledBooleanFalseViewGONEViewVISIBLE);
        }
        // The two listeners are final, so they are attached only on a full refresh.
        if ((dirtyFlags & 0x8L) != 0) {
            filterItem.setClickHandler(filterClickListener);
            this.iconView.setOnClickListener(iconClickListener);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            filterItem.setText(textGet0);
        }
        // Runs after the setters above, so the child binds with the values just pushed into it.
        executeBindingsOn(filterItem);
    }

    @Override
    public final void _internalCallbackOnClick(int callbackId, View v) {
        // Both ids perform the same toggle. A click that arrives before setViewModel does nothing.
        switch (callbackId) {
            case 1: {
                ExpandableFilterLayout viewModel = this.viewModel;
                boolean viewModelNonNull = viewModel != null;
                if (viewModelNonNull) {
                    viewModel.toggle();
                }
                break;
            }
            case 2: {
                ExpandableFilterLayout viewModel = this.viewModel;
                boolean viewModelNonNull = viewModel != null;
                if (viewModelNonNull) {
                    viewModel.toggle();
                }
                break;
            }
        }
    }

    /**
     * Throws RuntimeException for a view whose tag does not match this layout, including a null
     * tag.
     */
    public static SearchFromBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/layout_search_from_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new SearchFromBinding(bindingComponent, view);
    }
}
