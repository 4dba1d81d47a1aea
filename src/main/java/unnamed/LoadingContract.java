/*
 * Pairs the loading presenter with a view that opens either the main screen or onboarding.
 */
package unnamed;

public interface LoadingContract {
    public interface LoadingViewContract {
        void showMain();
        void showOnboarding();
    }

    public interface LoadingPresenterContract extends ScreenVisibility {
    }
}
