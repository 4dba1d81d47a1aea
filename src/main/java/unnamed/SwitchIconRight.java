/*
 * Draws the on icon at the thumb's resting place at the right end, but only while the last action
 * the TouchObservable reported is PRESS. Its place comes from the size given to onSizeChanged, not
 * from the tracker, so it does not follow the thumb while it travels.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import java.util.Observable;
import java.util.Observer;

/**
 * The on icon, drawn on the thumb at the right end once the thumb has arrived there.
 */
public class SwitchIconRight implements Observer {
    private final Bitmap icon;
    private final int margin;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
    private final RectF bounds = new RectF();
    private int height;
    private int width;
    /**
     * False until the first PRESS report, so nothing is drawn before then.
     */
    private boolean shown;

    public SwitchIconRight(Context context, Bitmap icon, TouchObservable touchObservable, int margin) {
        this.icon = icon;
        this.margin = margin;
        touchObservable.addObserver(this);
    }

    /**
     * Takes the view's height, then its width.
     */
    public void onSizeChanged(int height, int width) {
        this.height = height;
        this.width = width;
    }

    public void setState(SwitchState state) {
    }

    @Override
    public void update(Observable observable, Object action) {
        // MOVE and RELEASE both hide the icon.
        shown = action == TouchObservable.TouchAction.PRESS;
    }

    public void draw(Canvas canvas) {
        if (icon == null || !shown) {
            return;
        }
        float radius = SwitchDrawing.thumbRadius(height, margin);
        float half = radius * 0.6f;
        // The same right-end centre SwitchThumb travels to: width 100, height 40, margin 4 give
        // radius 16 and x 80, so bounds from 70.4 to 89.6.
        float x = width - margin - radius;
        bounds.set(x - half, height / 2f - half, x + half, height / 2f + half);
        canvas.drawBitmap(icon, null, bounds, paint);
    }
}
