package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

/**
 * The switch's track: a rounded bar whose colour goes from the off colour to the on colour as the
 * thumb moves right.
 */
public class SwitchBackground {
    private final int onColor;
    private final int offColor;
    private final int margin;
    private final TouchTracker touchTracker;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF bounds = new RectF();

    public SwitchBackground(int onColor, int offColor, int margin, TouchTracker touchTracker) {
        this.onColor = onColor;
        this.offColor = offColor;
        this.margin = margin;
        this.touchTracker = touchTracker;
    }

    /**
     * Takes the view's height, then its width.
     */
    public void onSizeChanged(int height, int width) {
        float trackHeight = height / 2f;
        bounds.set(margin, (height - trackHeight) / 2f, width - margin, (height + trackHeight) / 2f);
    }

    public void setState(SwitchState state) {
    }

    public void draw(Canvas canvas) {
        paint.setColor(SwitchDrawing.blend(offColor, onColor, touchTracker.getFraction()));
        float radius = bounds.height() / 2f;
        canvas.drawRoundRect(bounds, radius, radius, paint);
    }
}
