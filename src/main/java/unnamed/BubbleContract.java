package unnamed;

/**
 * Pairs the view and presenter interfaces of the bubble settings screen; the presenter adds only
 * the ScreenVisibility callbacks.
 */
public interface BubbleContract {
    interface BubbleView {
        void onClose();

        void setBubbleEnabled(boolean enabled);
    }

    interface BubblePresenter extends ScreenVisibility {

    }
}
