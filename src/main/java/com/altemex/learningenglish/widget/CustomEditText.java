/*
 * Lets a caller react to taps on an edit text's compound drawables. setCompoundDrawables records
 * each side's drawable whenever the framework or a caller sets it. onTouchEvent tests a finger
 * lift against those drawables' sizes, measured in from the padding, and passes the side code to
 * the listener.
 */
package com.altemex.learningenglish.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.AppCompatEditText;
import android.util.AttributeSet;
import android.view.MotionEvent;

import unnamed.ViewClickListener;

/**
 * Edit text that keeps its four compound drawables and reports a touch on one of them to the
 * drawable click listener: 1 top, 2 bottom, 3 left, 4 right.
 */
public class CustomEditText extends AppCompatEditText {

    // No initialisers: TextView's constructor already sets the drawables given in XML.
    private Drawable drawableLeft;
    private Drawable drawableTop;
    private Drawable drawableRight;
    private Drawable drawableBottom;
    private ViewClickListener drawableClickListener;

    public CustomEditText(Context context) {
        super(context);
    }

    public CustomEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * setCompoundDrawablesWithIntrinsicBounds also calls through here, so the four fields stay
     * current whichever of the two is used; the super call does the real drawing setup.
     */
    @Override
    public void setCompoundDrawables(Drawable left, Drawable top, Drawable right, Drawable bottom) {
        drawableLeft = left;
        drawableTop = top;
        drawableRight = right;
        drawableBottom = bottom;
        super.setCompoundDrawables(left, top, right, bottom);
    }

    public Drawable getDrawableLeft() {
        return drawableLeft;
    }

    public Drawable getDrawableTop() {
        return drawableTop;
    }

    public Drawable getDrawableBottom() {
        return drawableBottom;
    }

    public void setDrawableClickListener(ViewClickListener listener) {
        this.drawableClickListener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only a lift is tested, and only when a listener is set. In every other case, and when
        // the lift lands on no drawable, the event goes to the normal edit text handling.
        if (event.getAction() == MotionEvent.ACTION_UP && drawableClickListener != null) {
            int x = (int) event.getX();
            int y = (int) event.getY();
            // Sides are tried right, left, top, bottom, so a corner touch inside two zones reports
            // the first. Example: width 400, right padding 20 and a drawable 48 wide give a zone
            // of x >= 332.
            if (drawableRight != null
                    && x >= getWidth() - getPaddingRight() - drawableRight.getBounds().width()) {
                drawableClickListener.onViewClick(this, 4);
                return true;
            }
            if (drawableLeft != null && x <= getPaddingLeft() + drawableLeft.getBounds().width()) {
                drawableClickListener.onViewClick(this, 3);
                return true;
            }
            if (drawableTop != null && y <= getPaddingTop() + drawableTop.getBounds().height()) {
                drawableClickListener.onViewClick(this, 1);
                return true;
            }
            if (drawableBottom != null
                    && y >= getHeight() - getPaddingBottom() - drawableBottom.getBounds().height()) {
                drawableClickListener.onViewClick(this, 2);
                return true;
            }
        }
        return super.onTouchEvent(event);
    }
}
