package unnamed;

import android.graphics.Bitmap;

/**
 * Size of a bitmap's pixel data in bytes, as BubbleScreenshotManager logs it for each capture.
 */
public class BitmapSizeUtils {

    public static int getSize(Bitmap bitmap) {
        return bitmap.getByteCount();
    }
}
