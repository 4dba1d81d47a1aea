/*
 * Declares the list presenter type, which adds nothing to ScreenVisibility, and the scroll and
 * click calls the list view must answer.
 */
package unnamed;

import com.altemex.learningenglish.data.model.Dictionary;

public interface DictionaryListContract {
    interface DictionaryListPresenter extends ScreenVisibility {
    }

    interface DictionaryListView {
        void scrollToTop();
        void scrollToLoadedPosition(final int startFrom);
        void onDictionaryClick(Dictionary dictionary, int position);
    }
}
