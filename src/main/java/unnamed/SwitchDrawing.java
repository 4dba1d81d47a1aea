package unnamed;

import android.graphics.Color;

/**
 * Measures and colour mixing shared by the animated switch's parts.
 */
final class SwitchDrawing {
    private SwitchDrawing() {
    }

    /**
     * The thumb's radius in a switch of the given height: half the height less the margin.
     */
    static float thumbRadius(int height, int margin) {
        float radius = height / 2f - margin;
        return radius > 0 ? radius : height / 2f;
    }

    /**
     * The colour fraction of the way from one colour to the other, channel by channel.
     */
    static int blend(int from, int to, float fraction) {
        return Color.argb(
                (int) (Color.alpha(from) + (Color.alpha(to) - Color.alpha(from)) * fraction),
                (int) (Color.red(from) + (Color.red(to) - Color.red(from)) * fraction),
                (int) (Color.green(from) + (Color.green(to) - Color.green(from)) * fraction),
                (int) (Color.blue(from) + (Color.blue(to) - Color.blue(from)) * fraction));
    }
}
