/*
 * Binds a single text view, the row's root, to the value inside the KeyValue held by mItem. The
 * constructor calls invalidateAll, which sets bit 0x2, so the first pass writes the view.
 * executeBindings reads item, keyValue and value with a null check at each step and writes the
 * result when bit 0x1 or 0x2 is set.
 */
package unnamed;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.view.View;

public class ItemSimpleRecycleViewBinding extends ViewDataBinding  {

    private static final IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;
    /**
     * Starting at -1L marks every bit dirty until invalidateAll narrows it to 0x2.
     */
    private long mDirtyFlags = -1L;
    // views
    public final android.widget.TextView valueView;
    // variables
    private KeyValueHolder mItem;

    public ItemSimpleRecycleViewBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // One slot: the root is the text view itself.
        final Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.valueView = (android.widget.TextView) bindings[0];
        this.valueView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reads under the same lock that invalidateAll and executeBindings use, since a plain
            // long read is not guaranteed to be atomic.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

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
            // Clearing the flags inside the lock means a change marked during this pass stays
            // pending for the next one.
            mDirtyFlags = 0;
        }
        java.lang.String itemKeyValueValue = null;
        KeyValueHolder item = mItem;
        com.altemex.learningenglish.data.model.KeyValue itemKeyValue = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // If item or its keyValue is null, the value stays null and null is what gets
                // passed to the view.
                if (item != null) {
                    // read item.keyValue
                    itemKeyValue = item.getKeyValue();
                }


                if (itemKeyValue != null) {
                    // read item.keyValue.value
                    itemKeyValueValue = itemKeyValue.getValue();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.valueView, itemKeyValueValue);
        }
    }

    public static ItemSimpleRecycleViewBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a view tagged exactly with this layout marker is accepted; a null or different tag
        // throws.
        if (!"layout/item_simple_recycle_view_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemSimpleRecycleViewBinding(bindingComponent, view);
    }
}
