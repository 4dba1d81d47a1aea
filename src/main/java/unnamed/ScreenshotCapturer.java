/*
 * Hands the activity and views to ScreenshotHelper.takeScreenshot and returns its Observable of
 * bitmaps unchanged.
 */
package unnamed;

import android.app.Activity;
import android.graphics.Bitmap;
import android.view.View;

import rx.Observable;

public class ScreenshotCapturer {
  public Observable<Bitmap> captureViews(Activity activity, View[] views) {
    Observable<Bitmap> apiCall = ScreenshotHelper.takeScreenshot(activity, views);
    return apiCall;
  }
}
