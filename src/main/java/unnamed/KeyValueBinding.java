/*
 * Shows a KeyValue's value in a TextView inside a row layout. setKeyValue, or setVariable with
 * BR.keyValue, stores the object, sets bit 0x1 and requests a rebind, while invalidateAll sets
 * 0x2. executeBindings writes getValue() to the text view whenever either bit is set.
 */
package unnamed;

import android.databinding.BR;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.altemex.learningenglish.R;
import com.altemex.learningenglish.data.model.KeyValue;

public class KeyValueBinding extends ViewDataBinding  {

    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;

    /**
     * Maps R.id.keyValueRow to binding slot 2, so mapBindings finds that view by its id rather
     * than by a binding tag.
     */
    private static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();
    static {
        VIEWS_WITH_IDS.put(R.id.keyValueRow, 2);
    }
    private long dirtyFlags = -1L;
    private KeyValue keyValue;

    public final LinearLayout row;

    private final LinearLayout root;

    public final TextView valueText;

    public KeyValueBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, INCLUDES, VIEWS_WITH_IDS);
        // The row is captured by id, not by tag, so its tag is not cleared the way the other two
        // views' tags are.
        this.row = (LinearLayout) bindings[2];
        this.root = (LinearLayout) bindings[0];
        this.root.setTag(null);
        this.valueText = (TextView) bindings[1];
        this.valueText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
            // 2 is the full-rebind bit, covered by the 0x3 mask tested in executeBindings.
            dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return dirtyFlags != 0;
        }
    }
    public void setKeyValue(KeyValue keyValue) {
        this.keyValue = keyValue;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.keyValue);
        super.requestRebind();
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (variableId == BR.keyValue) {
            // A variable that is not a KeyValue throws ClassCastException. A null is accepted and
            // makes the text null.
            setKeyValue((KeyValue) variable);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so edits inside the KeyValue show only after setKeyValue is called
        // again or everything is invalidated.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock, so bits set while views are updated lead to a
            // later pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        KeyValue keyValue = this.keyValue;
        java.lang.String keyValueValue = null;

        if ((dirtyFlags & 0x3L) != 0) {

                // A null keyValue passes null to the text view.
                if (keyValue != null) {
                    keyValueValue = keyValue.getValue();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

                    TextViewBindingAdapter.setText(this.valueText, keyValueValue);
        }
    }
    public static KeyValueBinding bind(View view, DataBindingComponent bindingComponent) {
        // Any root whose tag differs from this layout's tag string, null included, is rejected
        // with a RuntimeException.
        if (!"layout/item_key_value_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new KeyValueBinding(bindingComponent, view);
    }
  
}
