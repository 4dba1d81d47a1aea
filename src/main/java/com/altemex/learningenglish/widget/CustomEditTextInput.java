/*
 * Edit field built on CustomEditText that keeps the superclass's left, top and bottom drawables
 * and adds a clear icon on the right. The clear icon is shown only while the field holds text. A
 * text watcher redraws all four drawables, scaled down, on each change while the field is enabled.
 * The drawable click listener registered in init clears the text when type 4 is reported.
 */
package com.altemex.learningenglish.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.content.res.ResourcesCompat;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;

import unnamed.ViewClickListener;
import com.altemex.learningenglish.R;

@SuppressWarnings("unused")
public class CustomEditTextInput extends CustomEditText {

    private boolean themeLight = false;

    // For drawable events
    private Drawable rightDrawable = null;

    public CustomEditTextInput(Context context) {
        super(context);
        init();
    }

    public CustomEditTextInput(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public CustomEditTextInput(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    /**
     * Set for custom background.
     */
    public void setThemeLight(boolean themeLight) {
        // Only the light theme redraws the drawables here; text colors and background are applied
        // whatever the argument.
        if (themeLight) {
            this.themeLight = themeLight;
            if (!TextUtils.isEmpty(getText())) {
                setCompoundDrawables(
                        scaleDrawable(getDrawableLeft()),
                        scaleDrawable(getDrawableTop()),
                        scaleDrawable(rightDrawable),
                        scaleDrawable(getDrawableBottom())
                );
            } else {
                setCompoundDrawables(
                        scaleDrawable(getDrawableLeft()),
                        scaleDrawable(getDrawableTop()),
                        null,
                        scaleDrawable(getDrawableBottom())
                );
            }
        }
        setTextColor(getContext().getResources().getColor(R.color.text_primary));
        setHintTextColor(getContext().getResources().getColor(R.color.text_hint));

        setBackgroundResource(R.drawable.bg_edit_text);
    }

    private void init() {
        // Loaded before the watcher is added, so the first text change can already show it.
        this.rightDrawable = ResourcesCompat.getDrawable(getContext().getResources(), R.drawable.ic_clear_input, null);

        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if(isEnabled()) {
                    if(!TextUtils.isEmpty(s)) {
                        setCompoundDrawables(
                                scaleDrawable(getDrawableLeft()),
                                scaleDrawable(getDrawableTop()),
                                scaleDrawable(rightDrawable),
                                scaleDrawable(getDrawableBottom())
                        );
                    } else {
                        setCompoundDrawables(
                                scaleDrawable(getDrawableLeft()),
                                scaleDrawable(getDrawableTop()),
                                null,
                                scaleDrawable(getDrawableBottom())
                        );
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        setDrawableClickListener(new ViewClickListener() {
            @Override
            public void onViewClick(View view, int drawableType) {
                // Type 4 is the right (clear) drawable. Unlike in the auto-complete field, there
                // is no enabled check before clearing.
                if(drawableType == 4)
                    setText("");
            }
        });
    }

    /**
     * Shrinks the bounds to about 60% of the intrinsic size, so a 24px icon ends at 24 - (int) 9.6
     * = 15px. The drawable's own bounds are changed, and the same instance is returned.
     */
    private Drawable scaleDrawable(Drawable drawable) {
        if (drawable == null)
            return null;

        float percent = 0.4f;
        int height = drawable.getIntrinsicHeight() - (int) (drawable.getIntrinsicHeight() * percent);
        int width = drawable.getIntrinsicWidth() - (int) (drawable.getIntrinsicWidth() * percent);
        drawable.setBounds(0, 0, width, height);

        return drawable;
    }

}
