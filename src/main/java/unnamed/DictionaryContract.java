/*
 * View and presenter interfaces for the dictionary screen: the view can show one entry, show a
 * list of entries or go back, and the presenter adds only the ScreenVisibility callbacks.
 */
package unnamed;

import com.altemex.learningenglish.data.model.Dictionary;

import java.util.List;

public interface DictionaryContract {
    interface DictionaryView {
        void goBack();

        void showDictionary(Dictionary dictionary);

        void showDictionaries(List<Dictionary> dictionaries);
    }

    interface DictionaryPresenter extends ScreenVisibility {


    }
}
