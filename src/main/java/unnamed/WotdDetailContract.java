package unnamed;

import android.content.Intent;

public interface WotdDetailContract {

    /**
     * Operations the detail screen's view offers to its presenter.
     */
    interface View2 {
        void close();

        void onResult(int resultCode, Intent data);

        void showLoading();

        void hideLoading();

        void showError();
    }

    interface Presenter extends ScreenVisibility {

    }
}
