/*
 * Holds the listening list layout's root view and binds nothing to it. The constructor finds the
 * root, stores this binding on it and calls invalidateAll(), and bind() rejects views from any
 * other layout.
 */
package unnamed;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

/**
 * Binding for the listening list layout. It has no view model and no observed values, so onFieldChange()
 * always returns false and executeBindings() only clears the flags.
 */
public class ListeningListBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Null because the single view is found by its binding tag.
        sViewsWithIds = null;
    }
    // views
    private final RelativeLayout rootLayout;
    // Dirty flags
    private  long mDirtyFlags = 0xffffffffffffffffL;

    public ListeningListBinding(DataBindingComponent bindingComponent, View root) {
        // The 0 means no observable slots are registered.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is this class's only bit; after executeBindings() clears it,
                // hasPendingBindings() reports false until the next invalidateAll().
                mDirtyFlags = 0x2L;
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

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Every variable id is rejected with false.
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
    public static ListeningListBinding bind(View view, DataBindingComponent bindingComponent) {
        // Accepts only a root tagged fragment_listening_list_0; any other tag, including null,
        // throws a RuntimeException.
        if (!"layout/fragment_listening_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ListeningListBinding(bindingComponent, view);
    }
}
