/*
 * Moves the thumb between the left end (fraction 0, off) and the right end (fraction 1, on) by
 * animating a fraction. After each change it writes the thumb's x and the fraction into the shared
 * TouchTracker, which the other parts read when they draw. setState reports MOVE as a travel
 * begins and PRESS or RELEASE on arrival.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;

/**
 * The switch's thumb, a disc that travels left (off) or right (on) when the state changes. It
 * reports MOVE while travelling and PRESS or RELEASE on arrival, and keeps the tracker at its
 * position for the other parts.
 */
public class SwitchThumb {
    /**
     * A full travel takes 250 ms; a partial one takes its share.
     */
    private static final long TRAVEL_DURATION = 250;

    private final int thumbColor;
    private final int ringColor;
    private final int margin;
    private final TouchObservable touchObservable;
    private final TouchTracker touchTracker;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float ringWidth;
    private int height;
    private int width;
    private float fraction;
    private ValueAnimator animator;

    public SwitchThumb(int thumbColor, int ringColor, int margin, TouchObservable touchObservable,
                       TouchTracker touchTracker, Context context) {
        this.thumbColor = thumbColor;
        this.ringColor = ringColor;
        this.margin = margin;
        this.touchObservable = touchObservable;
        this.touchTracker = touchTracker;
        this.ringWidth = DimenUtils.dpToPx(context, 1);
    }

    /**
     * Takes the view's height, then its width.
     */
    public void onSizeChanged(int height, int width) {
        this.height = height;
        this.width = width;
        // Re-tracks so a resize keeps the thumb at the same fraction of its new travel.
        track();
    }

    public void setState(SwitchState state) {
        if (animator != null) {
            // A running travel stops where it is, so the new one starts from that fraction and the
            // old one never reports arrival.
            animator.cancel();
        }
        if (state == SwitchState.INIT) {
            // INIT puts the thumb at the left at once, with no animation and no report.
            fraction = 0f;
            track();
            return;
        }
        final float target = state == SwitchState.PRESS ? 1f : 0f;
        final TouchObservable.TouchAction arrival = state == SwitchState.PRESS
                ? TouchObservable.TouchAction.PRESS : TouchObservable.TouchAction.RELEASE;
        if (fraction == target) {
            // Already at the target, only the arrival is reported, with no MOVE.
            touchObservable.setTouchAction(arrival);
            return;
        }
        touchObservable.setTouchAction(TouchObservable.TouchAction.MOVE);
        animator = ValueAnimator.ofFloat(fraction, target);
        // From 0.4 to 1 the travel takes 0.6 × 250 = 150 ms.
        animator.setDuration((long) (TRAVEL_DURATION * Math.abs(target - fraction)));
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                fraction = (Float) animation.getAnimatedValue();
                track();
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            private boolean cancelled;

            @Override
            public void onAnimationCancel(Animator animation) {
                // cancel also ends the animator; this flag keeps that end from snapping to the
                // target or reporting arrival.
                cancelled = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (!cancelled) {
                    fraction = target;
                    track();
                    touchObservable.setTouchAction(arrival);
                }
            }
        });
        animator.start();
    }

    private void track() {
        float radius = SwitchDrawing.thumbRadius(height, margin);
        float start = margin + radius;
        float end = width - margin - radius;
        // Height 40, width 100 and margin 4 give radius 16, so x runs from 20 to 80 and fraction
        // 0.5 gives 50.
        touchTracker.update(start + (end - start) * fraction, fraction);
    }

    public void draw(Canvas canvas) {
        float radius = SwitchDrawing.thumbRadius(height, margin);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(thumbColor);
        canvas.drawCircle(touchTracker.getThumbX(), height / 2f, radius, paint);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(ringWidth);
        paint.setColor(ringColor);
        // The stroke straddles its circle, so an inset of half its width keeps the ring inside the
        // disc.
        canvas.drawCircle(touchTracker.getThumbX(), height / 2f, radius - ringWidth / 2f, paint);
    }
}
