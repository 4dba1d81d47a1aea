/*
 * Pairs the notification presenter with a view that can close itself and supply a snackbar anchor.
 */
package unnamed;

import android.view.View;

public interface NotificationContract {
    public interface NotificationPresenterContract extends ScreenVisibility {
    }

    public interface NotificationViewContract{
        void close();

        View getRootView();
    }
}
