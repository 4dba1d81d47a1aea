/*
 * Forwards a confirm action to its view; showing and hiding the screen do nothing.
 */
package unnamed;

public class ConfirmPresenter implements ConfirmContract.ConfirmPresenterContract {
    private ConfirmContract.ConfirmViewContract view;

    public ConfirmPresenter(ConfirmContract.ConfirmViewContract view) {
        this.view = view;
    }

    @Override
    public void onShown() {
    }

    @Override
    public void onHidden() {
    }

    /**
     * Calls the view's onConfirm directly, with no state or checks.
     */
    public void confirm(){
        view.onConfirm();
    }
}
