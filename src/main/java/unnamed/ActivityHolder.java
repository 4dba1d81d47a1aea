package unnamed;

import android.app.Activity;
import android.os.Build;

import java.lang.ref.WeakReference;

/**
 * A holder for an activity class. The holder uses a {@link java.lang.ref.WeakReference} to hold the
 * activity so it doesn't leak.
 */
public final class ActivityHolder {

  private WeakReference<Activity> activityRef;

  public void setActivity(Activity activity) {
    activityRef = new WeakReference<>(activity);
  }

  /**
   * Returns null when nothing is set, when the activity was collected, or when it is finishing or
   * destroyed.
   */
  public Activity getActivity() {
    if (activityRef == null) {
      return null;
    }
    final Activity activity = activityRef.get();
    if (isActivityAlive(activity)) {
      return activity;
    }
    return null;
  }

  private boolean isActivityAlive(Activity activity) {
    boolean isAlive;

    if (activity == null) {
      isAlive = false;
    } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
      isAlive = !activity.isFinishing() && !activity.isDestroyed();
    } else {
      isAlive = !activity.isFinishing();
    }

    return isAlive;
  }
}
