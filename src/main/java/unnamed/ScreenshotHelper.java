package unnamed;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import java.util.concurrent.Callable;

import rx.Observable;

/**
 * Draws views into one picture the size of the activity's window, each at its place on screen.
 * The drawing happens on the thread that subscribes, which must be the UI thread.
 */
public class ScreenshotHelper {

  public static Observable<Bitmap> takeScreenshot(final Activity activity, final View[] views) {
    return Observable.fromCallable(new Callable<Bitmap>() {
      @Override
      public Bitmap call() {
        View window = activity.getWindow().getDecorView();
        if (views == null || views.length == 0 || window.getWidth() <= 0 || window.getHeight() <= 0) {
          throw new ScreenshotException("nothing to capture");
        }
        int[] windowLocation = new int[2];
        window.getLocationOnScreen(windowLocation);
        Bitmap bitmap = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        int[] location = new int[2];
        for (View view : views) {
          view.getLocationOnScreen(location);
          int count = canvas.save();
          canvas.translate(location[0] - windowLocation[0], location[1] - windowLocation[1]);
          view.draw(canvas);
          canvas.restoreToCount(count);
        }
        return bitmap;
      }
    });
  }
}
