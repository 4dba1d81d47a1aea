/*
 * Drives the bubble's drag, click and drop by hand. onInterceptTouchEvent claims every touch from
 * the children, and onTouchEvent moves the bubble's own window through the WindowManager and
 * LayoutCoordinator that BubblesService.updateBubble hands it. The gesture state (start points and
 * the moved flag) is reset on each down, so a gesture is read from down to up. A release goes to
 * the coordinator first, and the listener hears released only when the coordinator did not take it
 * as a drop on the trash.
 */
package com.altemex.learningenglish.widget.bubble;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.WindowManager;

import com.altemex.learningenglish.R;

import unnamed.FloatingLayout;
import unnamed.LayoutCoordinator;

/**
 * The floating bubble (root of bubble_layout). Dragging moves its window and shows the trash; on
 * release it is either dropped on the trash (trashed) or left where it is (released). A touch that
 * does not move past the touch slop is a click.
 */
public class BubbleLayout extends FloatingLayout {

    public interface OnBubbleActionListener {
        void onBubbleClick(BubbleLayout bubble);

        /**
         * The bubble left the screen because its service went away.
         */
        void onBubbleRemoved(BubbleLayout bubble);

        void onBubbleReleased(BubbleLayout bubble);

        void onBubbleTrashed(BubbleLayout bubble);
    }

    private OnBubbleActionListener listener;
    private float touchStartX;
    private float touchStartY;
    private int startX;
    private int startY;
    private boolean moved;

    public BubbleLayout(Context context) {
        super(context);
    }

    public BubbleLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BubbleLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setOnBubbleActionListener(OnBubbleActionListener listener) {
        this.listener = listener;
    }

    /**
     * The part of the bubble that points at the text to look up.
     */
    public View getCenterView() {
        return findViewById(R.id.bubble_center_view);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // Returning true keeps the bubble's children from receiving touches; every event comes to
        // onTouchEvent instead.
        return true;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        WindowManager.LayoutParams params = getViewParams();
        // Until the service has set window params the bubble cannot be dragged, and the touch
        // falls to the default handling.
        if (params == null) {
            return super.onTouchEvent(event);
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Raw coordinates are screen-based, so they stay steady while the window itself
                // moves under the finger.
                touchStartX = event.getRawX();
                touchStartY = event.getRawY();
                startX = params.x;
                startY = params.y;
                moved = false;
                return true;
            case MotionEvent.ACTION_MOVE:
                int dx = (int) (event.getRawX() - touchStartX);
                int dy = (int) (event.getRawY() - touchStartY);
                int slop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
                // Until the finger strays past the slop on either axis, the touch still counts as
                // a click; once past it, moved stays true for the rest of the gesture. Example:
                // with a slop of 16, a drag of 10 and then 20 to the right moves the window 20.
                if (!moved && Math.abs(dx) <= slop && Math.abs(dy) <= slop) {
                    return true;
                }
                moved = true;
                params.x = startX + dx;
                params.y = startY + dy;
                if (getWindowManager() != null) {
                    getWindowManager().updateViewLayout(this, params);
                }
                if (getLayoutCoordinator() != null) {
                    getLayoutCoordinator().notifyBubbleMoved(this);
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (!moved) {
                    if (listener != null) {
                        listener.onBubbleClick(this);
                    }
                } else {
                    LayoutCoordinator coordinator = getLayoutCoordinator();
                    // A missing coordinator, as when no trash is set, counts as not trashed.
                    boolean trashed = coordinator != null && coordinator.notifyBubbleReleased(this);
                    if (!trashed && listener != null) {
                        listener.onBubbleReleased(this);
                    }
                }
                return true;
            default:
                // Other actions, cancel included, are consumed without any callback.
                return true;
        }
    }

    public void notifyTrashed() {
        if (listener != null) {
            listener.onBubbleTrashed(this);
        }
    }

    void notifyRemoved() {
        if (listener != null) {
            listener.onBubbleRemoved(this);
        }
    }
}
