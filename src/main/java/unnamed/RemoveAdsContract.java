/*
 * Pairs the ad-removal presenter with a view that can close itself.
 */
package unnamed;

public interface RemoveAdsContract {
    public interface RemoveAdsPresenterContract extends ScreenVisibility {

    }

    public interface RemoveAdsViewContract {
        void close();
    }
}
