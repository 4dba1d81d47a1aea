/*
 * Defines the view callbacks for showing one word, a list of words or an error, and the presenter
 * type for this screen.
 */
package unnamed;

import com.altemex.learningenglish.data.model.WordOfTheDay;

import java.util.List;

public interface WordOfTheDayContract {
    interface WordOfTheDayView {
        void showWotd(WordOfTheDay wotd);
        void showWotdList(List<WordOfTheDay> wotdList);
        void showError();
    }

    interface WordOfTheDayPresenter extends ScreenVisibility {

    }
}
