// Stands in for the crash-reporting SDK's start-up call (not served): there is no service to start;
// reports go to the device log through CrashReporter.
package unnamed;

import android.content.Context;

public final class SdkInitializer {

    private SdkInitializer() {
    }

    public static void with(Context context, SdkKit... startedKits) {
    }
}
