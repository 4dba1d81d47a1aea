// Stands in for the Mobile Ads SDK's MobileAds.initialize (not served; ads are not rebuilt): there
// is no ad service to start, so it does nothing.
package unnamed;

import android.content.Context;

public final class AdsSdk {

    private AdsSdk() {
    }

    public static void initialize(Context context, String applicationId) {
    }
}
