/*
 * Declares the detail screen's view operations and a presenter that adds nothing beyond the
 * visibility callbacks.
 */
package unnamed;

import android.content.Intent;

public interface WotdDetailContract {

    /**
     * Operations the main screen's view offers to BubblePresenter.
     */
    interface View2 {
        void requestOverlayPermission();

        void onResult(int resultCode, Intent data);

        void toggleDrawer();

        void openMessages();

        void openSettings();
    }

    interface Presenter extends ScreenVisibility {

    }
}
