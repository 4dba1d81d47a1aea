package unnamed;

/**
 * Forwards confirm to the view's onConfirm.
 */
public class ConfirmPresenter implements ConfirmContract.ConfirmPresenterContract {
    private ConfirmContract.ConfirmViewContract view;

    @Override
    public void onShown() {
    }

    @Override
    public void onHidden() {
    }

    public void confirm(){
        view.onConfirm();
    }
}
