/*
 * Row view model for one word of the day, exposing the word, whether its row is the last one, and
 * its bookmark date.
 */
package unnamed;

import android.content.Context;

import com.altemex.learningenglish.data.model.WordOfTheDay;

public class WordOfTheDayItem {
    private Context context;
    private WordOfTheDay wotd;
    private boolean isLast;

    public WordOfTheDayItem(Context context, WordOfTheDay wotd, boolean isLast) {
        this.context = context;
        this.wotd = wotd;
        this.isLast = isLast;
    }

    public WordOfTheDay getWotd() {
        return wotd;
    }

    public boolean isLast() {
        return this.isLast;
    }

    /**
     * Returns null when there is no bookmark date. Otherwise it gives day, month and four-digit
     * year separated by slashes.
     */
    public String getFormattedDate() {
        String formattedDate = null;
        if (this.wotd.getBookmarkDate() != null) {
            formattedDate = DateFormatUtils.formatDate(this.wotd.getBookmarkDate().getTime(), "dd/MM/yyyy");
        }
        return formattedDate;
    }
}
