// Stands in for the crash-reporting SDK's exception log (not served): writes the exception to the
// device log.
package unnamed;

import android.util.Log;

public final class CrashReporter {

    private CrashReporter() {
    }

    public static void logException(Throwable throwable) {
        Log.e("CrashReporter", "reported exception", throwable);
    }
}
