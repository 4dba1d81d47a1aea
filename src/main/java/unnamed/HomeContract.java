/*
 * Home screen roles: a presenter with visibility callbacks and a view that advances onward.
 */
package unnamed;

public interface HomeContract {
    interface HomeContractPresenter extends ScreenVisibility {

    }

    interface HomeContractView {
        void showNextScreen();
    }
}
