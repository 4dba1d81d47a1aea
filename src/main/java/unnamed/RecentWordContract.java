/*
 * Recent-word screen roles: the view shows a message or a recent word and supplies its root view.
 * The presenter adds only visibility callbacks.
 */
package unnamed;

import android.view.View;

import com.altemex.learningenglish.data.model.Message;
import com.altemex.learningenglish.data.model.RecentWord;

public interface RecentWordContract {
    interface RecentWordView {
        void showMessage(Message message);
        void showRecentWord(RecentWord recentWord);
        View getView();
    }

    interface RecentWordPresenter extends ScreenVisibility {
    }
}
