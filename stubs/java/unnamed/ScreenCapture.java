// Stand-in for the screen capture library (not served) that the decompiled code named diq: it draws
// the activity's window into a Bitmap and reports started / failed / complete to a listener.
package unnamed;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

public class ScreenCapture {

    private final Activity activity;

    private ScreenCapture(Activity activity) {
        this.activity = activity;
    }

    public static ScreenCapture with(Activity activity) {
        return new ScreenCapture(activity);
    }

    /**
     * Captures the window as it is now drawn, on the calling thread, which must be the UI thread.
     */
    public void capture(ScreenCaptureListener listener) {
        listener.onCaptureStarted();
        Bitmap bitmap;
        try {
            View decorView = activity.getWindow().getDecorView();
            if (decorView.getWidth() <= 0 || decorView.getHeight() <= 0) {
                throw new IllegalStateException("the window has not been laid out yet");
            }
            bitmap = Bitmap.createBitmap(decorView.getWidth(), decorView.getHeight(), Bitmap.Config.ARGB_8888);
            decorView.draw(new Canvas(bitmap));
        } catch (Exception e) {
            listener.onCaptureFailed(e);
            return;
        }
        listener.onCaptureComplete(bitmap);
    }
}
