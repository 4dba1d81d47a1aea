/*
 * Pairs a window's root view with its window layout parameters and the view's on-screen position,
 * taken once when the object is built.
 */
package unnamed;

import android.view.View;
import android.view.WindowManager;

public class ViewInfo {
    private final View view;
    private final int x;
    private final int y;

    private final WindowManager.LayoutParams layoutParams;

    public ViewInfo(View view, WindowManager.LayoutParams layoutParams) {
        this.view = view;

        int[] location = new int[2];
        // getLocationOnScreen fills the array with x then y; the stored values do not change if
        // the view moves later.
        view.getLocationOnScreen(location);
        x = location[0];
        y = location[1];

        this.layoutParams = layoutParams;
    }

    public View getView() {
        return view;
    }

    public int getY() {
        return y;
    }

    public int getX() {
        return x;
    }

    public WindowManager.LayoutParams getLayoutParams() {
        return layoutParams;
    }
}
