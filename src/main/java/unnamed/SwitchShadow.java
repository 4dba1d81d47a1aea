/*
 * Draws a disc under the thumb that follows the tracker's thumb x. It is spread pixels wider in
 * radius and spread pixels lower than the thumb. Its colour comes from the last action the
 * TouchObservable reported: the press colour for PRESS, the move colour for MOVE, and the release
 * colour for anything else. Before any report it is the release colour.
 */
package unnamed;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;

import java.util.Observable;
import java.util.Observer;

/**
 * The shadow under the switch's thumb: a disc a little larger than the thumb and a little lower,
 * in the colour for what the thumb does (off, on, moving).
 */
public class SwitchShadow implements Observer {
    private final int releaseColor;
    private final int pressColor;
    private final int margin;
    private final int moveColor;
    private final TouchTracker touchTracker;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * One dp rounded to pixels, for example 2 at density 2.0.
     */
    private final float spread;
    private int height;
    private int color;

    public SwitchShadow(int releaseColor, int pressColor, int margin, int moveColor,
                        TouchObservable touchObservable, TouchTracker touchTracker, Context context) {
        this.releaseColor = releaseColor;
        this.pressColor = pressColor;
        this.margin = margin;
        this.moveColor = moveColor;
        this.touchTracker = touchTracker;
        this.spread = DimenUtils.dpToPx(context, 1);
        this.color = releaseColor;
        touchObservable.addObserver(this);
    }

    /**
     * Takes the view's height, then its width.
     */
    public void onSizeChanged(int height, int width) {
        this.height = height;
    }

    public void setState(SwitchState state) {
    }

    @Override
    public void update(Observable observable, Object action) {
        if (action == TouchObservable.TouchAction.PRESS) {
            color = pressColor;
        } else if (action == TouchObservable.TouchAction.MOVE) {
            color = moveColor;
        } else {
            // RELEASE and any other action fall back to the release colour.
            color = releaseColor;
        }
    }

    public void draw(Canvas canvas) {
        paint.setColor(color);
        // Height 40, margin 4 and spread 2 give a radius of 18 centred at y 22, 2 px below the
        // thumb's centre at 20.
        float radius = SwitchDrawing.thumbRadius(height, margin) + spread;
        canvas.drawCircle(touchTracker.getThumbX(), height / 2f + spread, radius, paint);
    }
}
