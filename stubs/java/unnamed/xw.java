// Stands in for the crash-reporting SDK's exception report (not served), under the short name some
// files use (xw.a(throwable)): hands the exception to CrashReporter.
package unnamed;

public final class xw {

    private xw() {
    }

    public static void a(Throwable throwable) {
        CrashReporter.logException(throwable);
    }
}
