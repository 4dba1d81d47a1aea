// Stands in for the Mobile Ads SDK's AdRequest (not served): an empty request made by its Builder.
package unnamed;

public final class AdRequest {

    private AdRequest() {
    }

    public static final class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
