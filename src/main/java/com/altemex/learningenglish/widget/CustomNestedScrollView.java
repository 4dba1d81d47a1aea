/*
 * Scroll container that decides, per gesture, whether to take touch events from its children. From
 * each ACTION_DOWN it sums the absolute x and y travel of every move. While the summed horizontal
 * travel exceeds the vertical, it declines to intercept, so children that swipe sideways keep the
 * gesture. Otherwise it falls back to NestedScrollView's own decision, and also intercepts
 * whenever two pointers are down.
 */
package com.altemex.learningenglish.widget;

import android.content.Context;
import android.support.v4.widget.NestedScrollView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

public class CustomNestedScrollView extends NestedScrollView {

    /**
     * Summed absolute travel since the last ACTION_DOWN, not net displacement, so moving right 10
     * px and then left 10 px counts as 20.
     */
    private float verticalDistance;
    private float horizontalDistance;
    private float lastY;
    private float lastX;
    private int edgeSlop;


    public CustomNestedScrollView(Context context) {
        super(context);
        initEdgeSlop(context);
    }

    private void initEdgeSlop(Context context) {
        edgeSlop = ViewConfiguration.get(context).getScaledEdgeSlop();
    }

    public CustomNestedScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initEdgeSlop(context);
    }

    public CustomNestedScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initEdgeSlop(context);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        float curX = ev.getX();
        float curY = ev.getY();
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                verticalDistance = 0;
                horizontalDistance = 0;
                lastX = ev.getX();
                lastY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                horizontalDistance += Math.abs(curX - lastX);
                verticalDistance += Math.abs(curY - lastY);            
                lastX = curX;
                lastY = curY;
                // Leave mostly horizontal gestures to the children
                if (horizontalDistance > verticalDistance) {
                    // Returning here also keeps super from seeing this move event.
                    return false;
                }
                break;
        }
        return super.onInterceptTouchEvent(ev) || ev.getPointerCount() == 2;
    }
}
