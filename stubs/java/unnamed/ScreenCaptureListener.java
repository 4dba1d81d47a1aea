// Stand-in for the callback of the screen capture library (not served) that the decompiled code
// named diu.
package unnamed;

import android.graphics.Bitmap;

public interface ScreenCaptureListener {
    void onCaptureStarted();

    void onCaptureFailed(Throwable throwable);

    void onCaptureComplete(Bitmap bitmap);
}
