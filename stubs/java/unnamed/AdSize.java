// Stands in for the Mobile Ads SDK's AdSize (not served): the banner size the app's ad views take.
package unnamed;

public final class AdSize {

    public static final AdSize BANNER = new AdSize(320, 50);

    private final int width;
    private final int height;

    public AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public int getHeight() {
        return height;
    }
}
