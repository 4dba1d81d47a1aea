/*
 * Wraps one KeyValue behind a getter; nothing in the class assigns the field.
 */
package unnamed;

import com.altemex.learningenglish.data.model.KeyValue;

public class KeyValueHolder {
    private KeyValue keyValue;

    public KeyValue getKeyValue() {
        return keyValue;
    }
}
