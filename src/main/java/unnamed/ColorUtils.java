/*
 * Wraps a color int in a ColorDrawable, returning null for the value 0.
 */
package unnamed;

import android.graphics.drawable.ColorDrawable;

public final class ColorUtils {
    public static ColorDrawable createColorDrawable(int color) {
        return color != 0 ? new ColorDrawable(color) : null;
    }
}
