package unnamed;

/**
 * View and presenter interfaces of the exit screen; the view has only a close callback and the
 * presenter adds ScreenVisibility.
 */
public interface ExitContract {
    interface ExitView {
        void onClose();
    }

    interface ExitPresenter extends ScreenVisibility {

    }
}
