/*
 * Declares what the word list screen offers its presenter: opening a word's details and giving a
 * root view that snackbars attach to.
 */
package unnamed;

import android.view.View;

import com.altemex.learningenglish.data.model.WordOfTheDay;

public interface WotdContract {

    interface View2 {
        void showWord(WordOfTheDay word, int position);

        View getView();
    }

    interface Presenter extends ScreenVisibility {

    }
}
