package unnamed;

import android.view.View;

import com.altemex.learningenglish.data.model.Message;

/**
 * Pairs the messages presenter, a ScreenVisibility, with the screen it drives.
 */
public interface MessagesContract {
    interface MessagesPresenterContract extends ScreenVisibility {}

    interface MessagesViewContract{
        void showMessage(Message message);

        void close();

        View getRootView();
    }
}
