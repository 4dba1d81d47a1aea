package unnamed;

public interface ConfirmContract {
    public interface ConfirmPresenterContract extends BaseView{

    }

    /**
     * The single callback fired when the user confirms.
     */
    public interface ConfirmViewContract {
        void onConfirm();
    }
}
