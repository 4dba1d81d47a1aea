/*
 * Draws an animated two-state switch from five layered parts (background, shadow, thumb, left icon
 * and right icon), which share one TouchObservable and one TouchTracker. A touch down, or
 * setChecked after a delay, moves the state between PRESS and RELEASE and pushes it to every part.
 * While animating, each draw schedules another, until a runnable posted one second after the last
 * change stops the loop. A StateObserver on the TouchObservable turns PRESS and RELEASE actions
 * into listener callbacks and disables touch during MOVE. Colors and icons must be set before init
 * builds the parts.
 */
package com.altemex.learningenglish.widget.animatedswitch;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Build;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.SoundEffectConstants;
import android.view.View;

import java.util.Observable;
import java.util.Observer;

import com.altemex.learningenglish.R;

import unnamed.DimenUtils;
import unnamed.SwitchBackground;
import unnamed.SwitchIconLeft;
import unnamed.SwitchIconRight;
import unnamed.SwitchShadow;
import unnamed.SwitchState;
import unnamed.SwitchThumb;
import unnamed.TouchObservable;
import unnamed.TouchTracker;

public class MaterialAnimatedSwitch extends View {
    private SwitchBackground background;
    private SwitchThumb thumb;
    private SwitchShadow shadow;
    private SwitchIconLeft iconLeft;
    private SwitchIconRight iconRight;
    private TouchObservable touchObservable;
    private TouchTracker touchTracker;

    /**
     * Default colors, replaced by attribute values when the view is inflated with attributes.
     */
    private int primaryColor = Color.parseColor("#3061BE");
    private int secondaryColor = Color.parseColor("#D7E7FF");
    private int thumbColor = Color.parseColor("#5992FB");
    private int iconColor = Color.parseColor("#FFFFFF");
    private int shadowColor = Color.parseColor("#99000000");

    /**
     * Decoded only in applyAttributes, so the one-argument constructor passes null bitmaps to the
     * icon parts.
     */
    private Bitmap iconLeftBitmap;
    private Bitmap iconRightBitmap;

    private boolean enabled = true;
    /**
     * Starts true, and stopRunnable is only posted on an enabled touch down or by setChecked, so
     * the redraw loop runs from construction until one second after the first of these.
     */
    private boolean animating = true;
    /**
     * Set by setChecked and cleared by an enabled touch down; while it is set, the observer does
     * not call the listener.
     */
    private boolean suppressCallback = false;
    private SwitchState state;
    private OnCheckedChangeListener listener;
    private StopAnimationRunnable stopRunnable = new StopAnimationRunnable();
    private int sizeMargin;

    public MaterialAnimatedSwitch(Context context) {
        super(context);
        init();
    }

    public MaterialAnimatedSwitch(Context context, AttributeSet attrs) {
        super(context, attrs);
        readAttributes(attrs);
    }

    public MaterialAnimatedSwitch(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        readAttributes(attrs);
    }

    private void init() {
        sizeMargin = (int) getContext().getResources().getDimension(R.dimen.switch_margin);
        // initObservers must come before createDrawables, which hands the observable and tracker
        // to the parts, and the parts must exist before setState reaches them.
        initObservers();
        createDrawables();
        state = SwitchState.INIT;
        setState(state);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) setLayerType(View.LAYER_TYPE_SOFTWARE, null);
    }

    private void createDrawables() {
        background = new SwitchBackground(primaryColor, secondaryColor, sizeMargin, touchTracker);
        thumb = new SwitchThumb(thumbColor, iconColor, sizeMargin, touchObservable, touchTracker, getContext());
        shadow = new SwitchShadow(shadowColor, shadowColor, sizeMargin, shadowColor, touchObservable, touchTracker, getContext());
        iconLeft = new SwitchIconLeft(getContext(), iconLeftBitmap, touchObservable, touchTracker, sizeMargin);
        iconRight = new SwitchIconRight(getContext(), iconRightBitmap, touchObservable, sizeMargin);
    }

    private void readAttributes(AttributeSet attrs) {
        final TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.materialAnimatedSwitch);
        applyAttributes(typedArray);
        typedArray.recycle();
        // init runs after the attributes are applied so the parts are built with the chosen colors
        // and bitmaps.
        init();
    }

    private void applyAttributes(TypedArray typedArray) {
        primaryColor = typedArray.getColor(2, primaryColor);
        secondaryColor = typedArray.getColor(3, secondaryColor);
        thumbColor = typedArray.getColor(4, thumbColor);
        iconColor = typedArray.getColor(5, iconColor);

        // Index 1 gives the left icon and index 0 the right, each falling back to a bundled
        // drawable.
        int leftResId = typedArray.getResourceId(1, R.drawable.ic_switch_left);
        iconLeftBitmap = BitmapFactory.decodeResource(getResources(), leftResId);
        int rightResId = typedArray.getResourceId(0, R.drawable.ic_switch_right);
        iconRightBitmap = BitmapFactory.decodeResource(getResources(), rightResId);
    }

    private void initObservers() {
        touchObservable = new TouchObservable();
        touchTracker = new TouchTracker();
        touchObservable.addObserver(new StateObserver());
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The measure specs are ignored: the view measures 45 dp wide and 28 dp tall, while the
        // parts receive 28 dp as width and 45 dp as height.
        final int height = DimenUtils.dpToPx(getContext(), 45);
        final int width = DimenUtils.dpToPx(getContext(), 28);
        setMeasuredDimension(height, width);
        background.onSizeChanged(width, height);
        shadow.onSizeChanged(width, height);
        thumb.onSizeChanged(width, height);
        iconLeft.onSizeChanged(width, height);
        iconRight.onSizeChanged(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Parts are drawn back to front, so later ones paint over earlier ones.
        background.draw(canvas);
        shadow.draw(canvas);
        thumb.draw(canvas);
        iconLeft.draw(canvas);
        iconRight.draw(canvas);
        // Requesting another draw from onDraw keeps frames coming until stopRunnable clears
        // animating.
        if (animating) invalidate();
    }

    private void setState(SwitchState state) {
        background.setState(state);
        thumb.setState(state);
        shadow.setState(state);
        iconLeft.setState(state);
        iconRight.setState(state);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        super.onTouchEvent(event);
        boolean result = false;
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                if (enabled) {
                    suppressCallback = false;
                    handleTouchDown();
                }
                // Only ACTION_DOWN is handled; it is claimed even when disabled, and every other
                // action returns false.
                result = true;
                break;
        }
        return result;
    }

    private void handleTouchDown() {
        animating = true;
        // Removing the pending stop first restarts the one-second window, so rapid taps keep
        // animating until one second after the last.
        removeCallbacks(stopRunnable);
        postDelayed(stopRunnable, 1000);
        // RELEASE or INIT becomes PRESS, and PRESS becomes RELEASE.
        if (state.equals(SwitchState.RELEASE) || state.equals(SwitchState.INIT) || state == null) {
            state = SwitchState.PRESS;
            setState(state);
        } else {
            state = SwitchState.RELEASE;
            setState(state);
        }
        playSoundEffect(SoundEffectConstants.CLICK);
        invalidate();
    }

    public void setChecked(final boolean checked) {
        if (enabled) {
            // The new Handler posts to the calling thread's looper; enabled is checked at call
            // time, and the change applies 500 ms later.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    // Marks the change as programmatic so the observer skips the listener.
                    suppressCallback = true;
                    animating = true;
                    removeCallbacks(stopRunnable);
                    postDelayed(stopRunnable, 1000);
                    if (checked) {
                        state = SwitchState.PRESS;
                        setState(state);
                    } else {
                        state = SwitchState.RELEASE;
                        setState(state);
                    }
                    invalidate();
                }
            }, 500);
        }
    }

    public void setOnCheckedChangeListener(OnCheckedChangeListener listener) {
        this.listener = listener;
    }

    public interface OnCheckedChangeListener {
        void onCheckedChanged(boolean checked);
    }

    /**
     * Stops animations automatically after 1 second
     */
    class StopAnimationRunnable implements Runnable {
        @Override
        public void run() {
            animating = false;
        }
    }

    class StateObserver implements Observer {
        @Override
        public void update(Observable o, Object arg) {
            TouchObservable to = (TouchObservable) o;
            // Touch stays disabled while the latest action is MOVE and is re-enabled by any other
            // action.
            enabled = !to.getTouchAction().equals(TouchObservable.TouchAction.MOVE);
            // PRESS reports checked true, RELEASE reports false, and MOVE reports nothing.
            if (to.getTouchAction().equals(TouchObservable.TouchAction.PRESS)) {
                if (listener != null && !suppressCallback) listener.onCheckedChanged(true);
            } else if (to.getTouchAction().equals(TouchObservable.TouchAction.RELEASE)) {
                if (listener != null && !suppressCallback) listener.onCheckedChanged(false);
            }
        }
    }
}
