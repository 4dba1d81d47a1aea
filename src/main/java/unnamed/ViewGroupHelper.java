package unnamed;

import android.os.Build;
import android.view.ViewGroup;

/**
 * Allows for operations on views in the ViewGroup that were added at API 18, while
 * maintaining compatibility with previous versions.
 */
class ViewGroupHelper {

    private static dk implementation;
    static {
        // SDK 18 and above use dj, older ones use di. The choice is made once, when the class
        // loads.
        if (Build.VERSION.SDK_INT >= 18) {
            implementation = new dj();
        } else {
            implementation = new di();
        }
    }

    static dg getOverlay(ViewGroup viewGroup) {
        return implementation.a(viewGroup);
    }

    static void suppressLayout(ViewGroup viewGroup, boolean suppress) {
        implementation.a(viewGroup, suppress);
    }
}
