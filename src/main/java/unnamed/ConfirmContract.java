/*
 * Pairs the confirm presenter, a ScreenVisibility, with a view that receives confirm.
 */
package unnamed;

public interface ConfirmContract {
    public interface ConfirmPresenterContract extends ScreenVisibility{

    }

    public interface ConfirmViewContract {
        void onConfirm();
    }
}
