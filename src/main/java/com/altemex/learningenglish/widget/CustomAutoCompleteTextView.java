/*
 * Auto-complete text field whose built-in KeyValueAdapter forwards each filter request and each
 * picked item to an optional FilterListener, closing the drop-down after a pick. A clear icon is
 * drawn on the right only while the field holds text, and it is redrawn on every text change while
 * the field is enabled. onTouchEvent hit-tests ACTION_DOWN positions against the drawable bounds
 * and reports a drawable type (1 top, 2 bottom, 3 left, 4 right) to drawableClickListener. The
 * default drawable listener clears the text on type 4 while the field is enabled.
 */
package com.altemex.learningenglish.widget;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.res.ResourcesCompat;
import android.support.v7.widget.AppCompatAutoCompleteTextView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListAdapter;

import com.altemex.learningenglish.R;
import com.altemex.learningenglish.data.model.KeyValue;

import java.util.List;

import unnamed.FilterableListAdapter;
import unnamed.KeyValueAdapter;
import unnamed.ViewClickListener;

@SuppressWarnings({"FieldCanBeLocal", "unused", "WeakerAccess"})
public class CustomAutoCompleteTextView extends AppCompatAutoCompleteTextView {
    // Last ACTION_DOWN position in view pixels, kept for the hit tests.
    int touchX;
    int touchY;
    protected ViewClickListener drawableClickListener;
    private Context context;

    // Built-in adapter created in init and filled by setItems.
    private KeyValueAdapter suggestionAdapter;

    private FilterListener filterListener;

    // For drawable events
    private Drawable drawableTop = null;
    private Drawable drawableBottom = null;
    private Drawable leftDrawable = null;
    private Drawable rightDrawable = null;

    public CustomAutoCompleteTextView(Context context) {
        super(context);
        this.context = context;
        init();
    }

    public CustomAutoCompleteTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init();
    }

    public CustomAutoCompleteTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        init();
    }

    // Order matters here: setThemeLight runs last and loads rightDrawable, which the text watcher
    // reads on later changes. Any exception during setup is printed and then dropped.
    private void init() {
        try {
            suggestionAdapter = new KeyValueAdapter(context) {
                @Override
                public void performFilter(CharSequence text) {
                    // Filtering is left entirely to the listener, and a null constraint is passed
                    // on as null.
                    if (filterListener != null)
                        filterListener.onFilterText(text != null ? text.toString() : null);
                }
            };
            suggestionAdapter.setOnItemClickListener(new KeyValueAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(KeyValue item) {
                    try {
                        if (filterListener != null)
                            filterListener.onItemSelected(item);
                        dismissDropDown();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
            addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // A disabled field keeps its drawables as they are. Otherwise the clear icon
                    // appears for any non-empty text and is removed when the text empties.
                    if (isEnabled()) {
                        setCompoundDrawables(
                                scaleDrawable(leftDrawable),
                                null,
                                !TextUtils.isEmpty(s) ? scaleDrawable(rightDrawable) : null,
                                null);
                    }
                }

                @Override
                public void afterTextChanged(Editable s) {
                }
            });
            setDrawableClickListener(new ViewClickListener() {
                @Override
                public void onViewClick(View view, int drawableType) {
                    if(drawableType == 4) {
                        if(isEnabled()) {
                            setText("");
                        }
                    }
                }
            });
            // Suggestions start from the first typed character.
            setThreshold(1);
            setAdapter(suggestionAdapter);
            setThemeLight(false);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Set for custom background.
     */
    public void setThemeLight(boolean themeLight) {
        if (themeLight) {
            setTextColor(ContextCompat.getColor(context, R.color.text_primary));
            setHintTextColor(ContextCompat.getColor(context, R.color.text_hint));
            setBackgroundResource(R.drawable.bg_edit_text);
        }
        // Whatever the flag, the clear icon is loaded here and the drawables are reset to match
        // the current text; only the light theme changes colors and background.
        this.rightDrawable = ResourcesCompat.getDrawable(getContext().getResources(), R.drawable.ic_clear_input, null);
        setCompoundDrawables(scaleDrawable(leftDrawable), null, !TextUtils.isEmpty(getText()) ? scaleDrawable(rightDrawable) : null, null);
    }

    // Shrinks the drawable's bounds to about 60% of its intrinsic size, truncating the removed
    // 40%: a 24px icon loses (int) 9.6 = 9 and ends at 15px. The same instance is changed and
    // returned, and setCompoundDrawables uses these bounds as they are.
    private Drawable scaleDrawable(Drawable drawable) {
        if (drawable == null)
            return null;

        float percent = 0.4f;
        int height = drawable.getIntrinsicHeight() - (int) (drawable.getIntrinsicHeight() * percent);
        int width = drawable.getIntrinsicWidth() - (int) (drawable.getIntrinsicWidth() * percent);
        drawable.setBounds(0, 0, width, height);

        return drawable;
    }

    public void setItems(List<KeyValue> values) {
        suggestionAdapter.setItems(values);
    }

    public void setAutoCompleteAdapter(KeyValueAdapter adapter) {
        setAdapter(adapter);
    }

    public void setOnFilterListener(FilterListener listener) {
        filterListener = listener;
    }

    // Sets text without starting a filter pass. API 17 and later have a setText overload for that;
    // older versions detach the adapter during setText and put it back afterwards.
    public void setContentText(CharSequence text) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            super.setText(text, false);
        } else {
            ListAdapter adapter = getAdapter();
            setAdapter(null);
            setText(text);
            if(adapter instanceof ArrayAdapter<?>)
                //noinspection unchecked
                setAdapter((ArrayAdapter<Object>) adapter);
            else
                setAdapter((FilterableListAdapter) adapter);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {

        // Only ACTION_DOWN is hit-tested; other actions go straight to the default handling.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            touchX = (int) event.getX();
            touchY = (int) event.getY();


            // Top and bottom hits notify the listener but still let the text view handle the
            // touch.
            if (drawableBottom != null && drawableBottom.getBounds().contains(touchX, touchY)) {
                drawableClickListener.onViewClick(this, 2);
                return super.onTouchEvent(event);
            }
            if (drawableTop != null && drawableTop.getBounds().contains(touchX, touchY)) {
                drawableClickListener.onViewClick(this, 1);
                return super.onTouchEvent(event);
            }
            if (leftDrawable != null) {
                Rect leftBounds = leftDrawable.getBounds();
                // 13dp converted to pixels and rounded (26 at density 2); it widens the left
                // icon's hit area.
                int fuzz = (int) (13 * getResources().getDisplayMetrics().density + 0.5);

                int x = touchX, y = touchY;
                // A miss is retried with both coordinates moved back by the fuzz. Each coordinate
                // keeps its original value if the move would reach 0 or below, and both are then
                // set to the smaller one. For example, touch (30, 50) with fuzz 26 gives (4, 24),
                // then (4, 4).
                if (!leftBounds.contains(x, y)) {
                    x = touchX - fuzz;
                    y = touchY - fuzz;
                    if (x <= 0)
                        x = touchX;
                    if (y <= 0)
                        y = touchY;
                    // Use the smaller offset for both coordinates
                    if (x < y)
                        y = x;
                }
                if (leftBounds.contains(x, y) && drawableClickListener != null) {

                    drawableClickListener.onViewClick(this, 3);
                    // Turning the event into a cancel and returning without calling super keeps
                    // the text view from processing this touch.
                    event.setAction(MotionEvent.ACTION_CANCEL);

                    return false;
                }
            }
            if (rightDrawable != null) {
                // Maps the touch into the right icon's own bounds. x is the distance from the
                // right edge less 13px, with 13 added back if not positive. posY shifts y so that
                // the view's vertical middle lines up with the icon's center. With width 300,
                // height 48, touch (290, 30) and 15x15 bounds: x = -3 + 13 = 10, y = 17, and posY
                // = 24 - 17 + 7 = 14, a hit.
                int x = getWidth() - (touchX + 13);
                int y = touchY - 13;
                if (x <= 0)
                    x += 13;

                if (y <= 0)
                    y = touchY;

                Rect rightBounds = rightDrawable.getBounds();
                int posX = x;
                int posY = getHeight() / 2 - y + rightDrawable.getBounds().centerY();

                if (rightBounds.contains(posX, posY) && drawableClickListener != null) {

                    drawableClickListener.onViewClick(this, 4);
                    event.setAction(MotionEvent.ACTION_CANCEL);

                    return false;
                }
            } else
                return super.onTouchEvent(event);
        }

        return super.onTouchEvent(event);
    }

    public void setDrawableClickListener(ViewClickListener listener) {
        this.drawableClickListener = listener;
    }

    // Callbacks from the built-in adapter: onFilterText gets the current constraint text and
    // onItemSelected the chosen item.
    public interface FilterListener {
        void onFilterText(String key);

        void onItemSelected(KeyValue item);
    }
}
