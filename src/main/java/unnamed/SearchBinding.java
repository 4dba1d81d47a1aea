/*
 * Holds references to the search layout's root container and four views inside it, and binds no
 * variables. The constructor fills the fields from tag and id lookups. The binding passes do
 * nothing beyond clearing the dirty flag, so these views change only through code that uses the
 * public fields.
 */
package unnamed;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.altemex.learningenglish.R;

public class SearchBinding extends ViewDataBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds;
    static {

        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.list_layout, 1);
        sViewsWithIds.put(R.id.separator, 2);
        sViewsWithIds.put(R.id.clear_icon, 3);
        sViewsWithIds.put(R.id.query_input, 4);
    }

    private final RelativeLayout container;
    /**
     * Only bit 0x1 is ever set, by invalidateAll. executeBindings clears it without touching any
     * view.
     */
    private long mDirtyFlags = -1L;
    public final ImageView clearIcon;
    public final LinearLayout listLayout;
    public final View separator;
    public final EditText queryInput;

    public SearchBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Slot 0 is the root container found by tag; slots 1 to 4 come from sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.clearIcon = (ImageView) bindings[3];
        this.container = (RelativeLayout) bindings[0];
        this.container.setTag(null);
        this.listLayout = (LinearLayout) bindings[1];
        this.separator = (View) bindings[2];
        this.queryInput = (EditText) bindings[4];
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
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

    /**
     * Accepts no variable id; every call returns false.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    /**
     * Throws RuntimeException for a view whose tag does not match this layout, including a null
     * tag.
     */
    public static SearchBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/layout_msmain_search_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new SearchBinding(bindingComponent, view);
    }
}
