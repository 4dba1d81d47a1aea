package unnamed;

import android.content.Context;
import android.graphics.Typeface;

/**
 * The typeface for an android:textStyle value (0 normal, 1 bold, 2 italic, 3 bold italic).
 */
public class FontUtils {
    public static Typeface getTypeface(Context context, int textStyle) {
        return Typeface.defaultFromStyle(textStyle);
    }
}
