/*
 * A per-row view model that exposes the word, whether it is the list's last row, and a localized
 * status label.
 */
package unnamed;

import android.content.Context;

import com.altemex.learningenglish.R;
import com.altemex.learningenglish.data.model.WordOfTheDay;

public class WotdItemModel {

    private WordOfTheDay word;
    private boolean isLast;
    private Context context;

    public WotdItemModel(Context context, WordOfTheDay word, boolean isLast) {
        this.context = context;
        this.word = word;
        this.isLast = isLast;
    }

    public WordOfTheDay getWord() {
        return word;
    }

    public boolean isLast() {
        return isLast;
    }

    public String getStatusText() {
        if (word != null) {
            // Status 0 shows the not-learned text, and any other value, such as 1, shows learned.
            // A null word gives null.
            return word.getStatus() == 0 ? context.getString(R.string.text_not_learned) : context.getString(R.string.text_learned);
        }

        return null;
    }
}
