package unnamed;

import android.graphics.Bitmap;

/**
 * Receives screenshot progress: the start, the captured bitmap, or the failure.
 */
public interface ScreenshotCallback {
  /**
   * Notify start.
   */
  void onStart();

  /**
   * Notify completion.
   */
  void onSuccess(Bitmap screenshot);

  /**
   * Notify error.
   */
  void onError(Throwable t);
}
