package unnamed;

import android.app.Activity;
import android.os.Build;
import android.view.View;
import android.view.WindowManager;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * Lists every window root of the activity, such as dialogs and popups, by reading the window
 * manager's private fields. A missing field surfaces as a WrappedException.
 */
class WindowInspector {

  /**
   * Obtain all the root views from all the windows associated with the specified {@link android.app.Activity}.
   *
   * @param activity an {@link android.app.Activity} instance
   * @return all the root views associated with the specified {@link android.app.Activity}
   */
  public static List<ViewInfo> getWindowViews(Activity activity) {
    List<ViewInfo> windowViews = new ArrayList<>();

    // From API 17 the roots are held by the object in mGlobal, and before that by the one in
    // mWindowManager.
    Object windowManagerInstance = Build.VERSION.SDK_INT >= 17 ?
        getField("mGlobal", activity.getWindowManager()) :
        getField("mWindowManager", activity.getWindowManager());
    Object rootObjects = getField("mRoots", windowManagerInstance);
    Object layoutParamsObjects = getField("mParams", windowManagerInstance);
    // From API 19 the roots and params are lists, before that they are arrays

    Object[] rootObjectsArray;
    WindowManager.LayoutParams[] layoutParamsArray;
    if (Build.VERSION.SDK_INT >= 19) {
      rootObjectsArray = ((List) rootObjects).toArray();
      // List<LayoutParams> to LayoutParams[]
      List<WindowManager.LayoutParams> paramsList = (List<WindowManager.LayoutParams>) layoutParamsObjects;
      layoutParamsArray = paramsList.toArray(new WindowManager.LayoutParams[paramsList.size()]);
    } else {
      rootObjectsArray = (Object[]) rootObjects;
      layoutParamsArray = (WindowManager.LayoutParams[]) layoutParamsObjects;
    }

    // Roots and params are parallel, so entry i of one belongs with entry i of the other.
    for (int i = 0; i < rootObjectsArray.length; i++) {
      View rootView = (View) getField("mView", rootObjectsArray[i]);
      // ViewInfo reads the screen position when it is constructed, so positions reflect the moment
      // of capture.
      windowViews.add(new ViewInfo(rootView, layoutParamsArray[i]));
    }

    return windowViews;
  }

  private static Object getField(String fieldName, Object targetObject) {
    try {
      // getDeclaredField searches only the object's own class, not its superclasses.
      Field field = targetObject.getClass().getDeclaredField(fieldName);
      field.setAccessible(true);
      return field.get(targetObject);
    } catch (Exception e) {
      throw new WrappedException(e);
    }
  }
}
