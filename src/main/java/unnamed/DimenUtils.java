package unnamed;

import android.content.Context;

/**
 * Conversions between pixels and the density-independent units of the display.
 */
public class DimenUtils {
    /**
     * Rounds to the nearest pixel: 45 dp at density 2.0 gives 90.
     */
    public static int dpToPx(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * The size in sp, the unit TextView.setTextSize(float) takes: 42 px at scaled density 3.0 gives
     * 14.
     */
    public static float pxToSp(Context context, float px) {
        return px / context.getResources().getDisplayMetrics().scaledDensity;
    }
}
