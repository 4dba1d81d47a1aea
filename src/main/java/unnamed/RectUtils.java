/*
 * Tests whether two rectangles, each given as left, top, right and bottom, overlap.
 */
package unnamed;

import android.graphics.Rect;

public class RectUtils {
    public static boolean intersects(int r1Left, int r1Top, int r1Right, int r1Bottom, int r2Left, int r2Top, int r2Right, int r2Bottom)
    {
        // Edges are exclusive: rectangles that only touch, such as one with right 10 and another
        // with left 10, do not intersect.
        return r2Left < r1Right && r1Left < r2Right && r2Top < r1Bottom
                && r1Top < r2Bottom;
    }

    public static boolean intersects(Rect bbox, Rect drawArea)
    {
        return intersects(bbox.left, bbox.top, bbox.right, bbox.bottom, drawArea.left, drawArea.top, drawArea.right, drawArea.bottom);
    }
}
