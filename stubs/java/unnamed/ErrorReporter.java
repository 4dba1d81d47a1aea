// Stands in for the crash-reporting SDK's exception report (not served), under the name the app's
// presenters use: hands the exception to CrashReporter.
package unnamed;

public final class ErrorReporter {

    private ErrorReporter() {
    }

    public static void report(Throwable throwable) {
        CrashReporter.logException(throwable);
    }
}
