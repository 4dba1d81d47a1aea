/*
 * Wraps one RecentWord for row data binding, together with a flag marking whether it is the list's
 * last row.
 */
package unnamed;

import android.content.Context;

import com.altemex.learningenglish.data.model.RecentWord;

public class RecentWordItem {

    private Context context;

    private RecentWord recentWord;

    private boolean isLast;

    public RecentWordItem(Context context, RecentWord recentWord, boolean isLast) {
        this.context = context;
        this.recentWord = recentWord;
        this.isLast = isLast;
    }

    public RecentWord getRecentWord() {
        return recentWord;
    }
}
