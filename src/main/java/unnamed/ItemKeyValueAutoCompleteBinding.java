/*
 * Shows the value of a KeyValue, reached through a KeyValueItem source, in a label inside a linear
 * container. setKeyValueSource, or setVariable with BR.keyValue, stores the source, sets bit 0x1
 * and requests a rebind, while invalidateAll sets bit 0x2. executeBindings then walks from the
 * source to its KeyValue to the value string and writes the result to the label.
 */
package unnamed;

import android.databinding.BR;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.altemex.learningenglish.data.model.KeyValue;
import com.altemex.learningenglish.widget.CustomTextView;

public class ItemKeyValueAutoCompleteBinding extends ViewDataBinding  {

    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;

    private static final SparseIntArray VIEWS_WITH_IDS = null;

    private long dirtyFlags = -1L;
    private KeyValueItem keyValueSource;

    public final LinearLayout container;

    public final CustomTextView label;

    public ItemKeyValueAutoCompleteBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Slot 0 is the container (the root) and slot 1 is the label.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, INCLUDES, VIEWS_WITH_IDS);
        this.container = (LinearLayout) bindings[0];
        this.container.setTag(null);
        this.label = (CustomTextView) bindings[1];
        this.label.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
            // 2 is the full-rebind bit. executeBindings tests only the combined 0x3 mask, so a
            // full rebind and a new source do the same work.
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
    public void setKeyValueSource(KeyValueItem keyValueSource) {
        this.keyValueSource = keyValueSource;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        // Property listeners of this binding are told that BR.keyValue changed, and requestRebind
        // then schedules executeBindings.
        notifyPropertyChanged(BR.keyValue);
        super.requestRebind();
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (variableId == BR.keyValue) {
            // A variable of another type throws ClassCastException here. A null is accepted and
            // passes a null text to the label.
            setKeyValueSource((KeyValueItem) variable);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is registered for observation, so changes inside the source or its KeyValue show
        // only after the source is set again or everything is invalidated.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copy and clear under the lock, so bits set during this pass trigger a later one.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        KeyValueItem keyValueSource = this.keyValueSource;
        java.lang.String keyValueSourceKeyValueValue = null;
        KeyValue keyValueSourceKeyValue = null;

        if ((dirtyFlags & 0x3L) != 0) {

                // A null at either step leaves the text null: both a missing source and a source
                // whose getKeyValue returns null pass null to the label.
                if (keyValueSource != null) {
                    keyValueSourceKeyValue = keyValueSource.getKeyValue();
                }


                if (keyValueSourceKeyValue != null) {
                    keyValueSourceKeyValueValue = keyValueSourceKeyValue.getValue();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

                    TextViewBindingAdapter.setText(this.label, keyValueSourceKeyValueValue);
        }
    }
    public static ItemKeyValueAutoCompleteBinding bind(View view, DataBindingComponent bindingComponent) {
        // Any root whose tag is not this layout's tag string, null included, makes bind throw with
        // the tag in the message.
        if (!"layout/item_key_value_auto_complete_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemKeyValueAutoCompleteBinding(bindingComponent, view);
    }
  
}
