/*
 * Row view model for one dictionary bookmark: it exposes the bookmark, whether its row is the last
 * one, and the bookmark date as dd/MM/yyyy text.
 */
package unnamed;

import android.content.Context;

import com.altemex.learningenglish.data.model.DictionaryBookmark;

public class DictionaryBookmarkItem {
    private Context context;
    private DictionaryBookmark bookmark;
    private boolean isLast;

    public DictionaryBookmarkItem(Context context, DictionaryBookmark bookmark, boolean isLast) {
        this.context = context;
        this.bookmark = bookmark;
        this.isLast = isLast;
    }

    public DictionaryBookmark getBookmark() {
        return bookmark;
    }

    public boolean isLast() {
        return this.isLast;
    }

    /**
     * Returns null when the bookmark has no date. Otherwise it formats the date's millisecond time
     * with the fixed pattern.
     */
    public String getFormattedDate() {
        String formattedDate = null;
        if (bookmark.getBookmarkDate() != null) {
            formattedDate = DateFormatUtils.formatDate(bookmark.getBookmarkDate().getTime(), "dd/MM/yyyy");
        }
        return formattedDate;
    }
}
