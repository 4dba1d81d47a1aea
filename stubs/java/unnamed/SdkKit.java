// Stands in for the crash-reporting kit (not served) that the application hands to SdkInitializer.
package unnamed;

public class SdkKit {
}
