/*
 * Declares the calls between a screen capture view and its presenter, whose presenter side adds
 * only ScreenVisibility.
 */
package unnamed;

public interface ScreenCaptureContract {
    interface View {

        void startCapture();

        void showSaving();

        void finishCapture();

        int getResultCount();
    }
    interface Presenter extends ScreenVisibility {
    }
}
