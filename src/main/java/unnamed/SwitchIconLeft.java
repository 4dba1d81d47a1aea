/*
 * Draws the off icon on the thumb, centred at the tracker's thumb x and sized from the thumb
 * radius, with an opacity that falls as the tracker's fraction rises. At the right end it is fully
 * transparent, where SwitchIconRight takes over. Only the height from onSizeChanged is used.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

/**
 * The off icon, drawn on the thumb; it fades out as the thumb moves right.
 */
public class SwitchIconLeft {
    private final Bitmap icon;
    private final TouchTracker touchTracker;
    private final int margin;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
    private final RectF bounds = new RectF();
    private int height;

    public SwitchIconLeft(Context context, Bitmap icon, TouchObservable touchObservable,
                          TouchTracker touchTracker, int margin) {
        this.icon = icon;
        this.touchTracker = touchTracker;
        this.margin = margin;
    }

    /**
     * Takes the view's height, then its width.
     */
    public void onSizeChanged(int height, int width) {
        this.height = height;
    }

    public void setState(SwitchState state) {
    }

    public void draw(Canvas canvas) {
        if (icon == null) {
            return;
        }
        // The icon square is 0.6 of the thumb radius on each side of the centre: height 40 and
        // margin 4 give radius 16, so half 9.6 and a 19.2 px icon.
        float half = SwitchDrawing.thumbRadius(height, margin) * 0.6f;
        float x = touchTracker.getThumbX();
        bounds.set(x - half, height / 2f - half, x + half, height / 2f + half);
        // Fraction 0 gives alpha 255, 0.5 gives 127, 1 gives 0.
        paint.setAlpha((int) (255 * (1f - touchTracker.getFraction())));
        canvas.drawBitmap(icon, null, bounds, paint);
    }
}
