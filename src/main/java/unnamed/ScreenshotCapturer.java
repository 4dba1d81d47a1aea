package unnamed;

import android.app.Activity;
import android.graphics.Bitmap;
import android.view.View;

public class ScreenshotCapturer {
  /**
   * Passes the activity and the views straight to ScreenshotHelper.takeScreenshot.
   */
  public ApiCall<Bitmap> captureViews(Activity activity, View[] views) {
    ApiCall<Bitmap> apiCall = ScreenshotHelper.takeScreenshot(activity, views);
    return apiCall;
  }
}
