/*
 * Pairs a dialog view that can dismiss itself with a ScreenVisibility presenter.
 */
package unnamed;

public interface ScreenCaptureDialogContract {

    interface View {
        void dismissDialog();
    }
    interface Presenter extends ScreenVisibility {
    }
}
