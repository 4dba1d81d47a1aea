/*
 * Defines the two roles of the bookmark list. The view gives out its root view and opens a detail
 * screen for a clicked dictionary bookmark or word of the day.
 */
package unnamed;

import android.view.View;

import com.altemex.learningenglish.data.model.DictionaryBookmark;
import com.altemex.learningenglish.data.model.WordOfTheDay;

public interface BookmarkListContract {
    interface BookmarkListContractView {

        View getView();

        void showBookmarkDetail(DictionaryBookmark bookmark, int position);

        void showWordOfTheDayDetail(WordOfTheDay wordOfTheDay, int position);
    }

    interface BookmarkListContractPresenter extends ScreenVisibility {
    }
}
