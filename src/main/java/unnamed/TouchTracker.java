package unnamed;

/**
 * Where the thumb is, shared by the switch's parts: its centre x in pixels and how far it is
 * along its way, 0 on the left (off) to 1 on the right (on).
 */
public class TouchTracker {
    private float thumbX;
    private float fraction;

    public float getThumbX() {
        return thumbX;
    }

    public float getFraction() {
        return fraction;
    }

    public void update(float thumbX, float fraction) {
        this.thumbX = thumbX;
        this.fraction = fraction;
    }
}
