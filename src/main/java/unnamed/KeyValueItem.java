/*
 * Row model that KeyValueAdapter binds to each auto-complete row: it holds the pair for the
 * layout, and a context that is stored but not exposed.
 */
package unnamed;

import android.content.Context;

import com.altemex.learningenglish.data.model.KeyValue;

public class KeyValueItem {
    private KeyValue keyValue;
    private Context context;

    public KeyValueItem(Context context, KeyValue keyValue) {
        this.keyValue = keyValue;
        this.context = context;
    }

    public KeyValue getKeyValue() {
        return keyValue;
    }
}
