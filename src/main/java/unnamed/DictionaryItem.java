/*
 * Wraps one Dictionary for row data binding, with a flag for whether it is the list's last row and
 * a helper that returns its first letter.
 */
package unnamed;

import android.content.Context;

import com.altemex.learningenglish.data.model.Dictionary;

public class DictionaryItem {

    private Context context;

    private Dictionary dictionary;

    private boolean isLast;

    public DictionaryItem(Context context, Dictionary dictionary, boolean isLast) {
        this.context = context;
        this.dictionary = dictionary;
        this.isLast = isLast;
    }

    public Dictionary getDictionary() {
        return dictionary;
    }

    /**
     * Returns null when the dictionary, its name or the name's text is missing.
     */
    public String getInitialLetter() {
        return dictionary != null && dictionary.getName() != null && dictionary.getName().length() > 0 ? dictionary.getName().substring(0, 1) : null;
    }
}
