/*
 * Builds a button-like RelativeLayout from XML attributes. init reads the ImageTextButton
 * styleable and inflates a child layout chosen by the icon direction. It then looks up the
 * container, icon and text views, and applies padding, a state-dependent background, the text and
 * the icon in turn. Every apply step needs all three views, so if any lookup fails, init recycles
 * the attributes and stops. The public getters and setters work on the views cached by init, and
 * they do nothing while those views are null.
 */
package com.altemex.learningenglish.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.altemex.learningenglish.R;

@SuppressWarnings("unused")
public class ButtonIconView extends RelativeLayout {

    /**
     * Root LinearLayout of the inflated child layout; init centers its content, and the icon and
     * text views are looked up inside it.
     */
    @SuppressWarnings("FieldCanBeLocal")
    private LinearLayout container;
    private ImageView iconView;
    private TextView buttonTextView;
    // Icon position: 0 left, 1 top, 2 right, 3 bottom
    private int direction = 0;

    /**
     * Without attributes, init returns at once, so nothing is inflated and the icon and text
     * setters have no effect.
     */
    public ButtonIconView(Context context) {
        super(context);
        init(context, null);
    }

    public ButtonIconView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public ButtonIconView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    /**
     * Needs attrs, so a view created in code gets no child layout. The TypedArray is recycled on
     * both exits, after its last read.
     */
    private void init(Context context, AttributeSet attrs) {
        if (attrs == null)
            return;

        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.ImageTextButton);

        // Index 6 of the styleable array selects the child layout and the side of the text margin,
        // defaulting to 0 (icon on the left). It must be read before inflateLayout, which switches
        // on it.
        direction = typedArray.getInt(6, 0);

        View layout = inflateLayout(context);

        container = findContainer(layout);
        iconView = findIcon(container);
        buttonTextView = findTextView(container);

        // Direction 1 or 3 inflates nothing, so all three lookups yield null and init ends here.
        if (container == null || iconView == null || buttonTextView == null) {
            typedArray.recycle();
            return;
        }

        container.setGravity(Gravity.CENTER);

        applyPadding(typedArray);
        applyBackground(typedArray);
        applyText(typedArray, buttonTextView);
        applyIcon(typedArray, iconView);

        typedArray.recycle();
    }

    /**
     * Inflates with this view as the attached root, so the returned view is this view itself and
     * the finders search the new children under it. Directions 1 and 3 return null, and any value
     * outside 0 to 3 falls back to the icon-left layout.
     */
    private View inflateLayout(Context context) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View layout = null;
        switch (direction) {
            case 0: {
                layout = inflater.inflate(R.layout.layout_text_button_icon_left, this);
                break;
            }
            case 2: {
                layout = inflater.inflate(R.layout.layout_text_button_icon_right, this);
                break;
            }
            case 1:
            case 3:
                break;
            default:
                layout = inflater.inflate(R.layout.layout_text_button_icon_left, this);
        }
        return layout;
    }

    /**
     * Each finder returns null when no layout was inflated.
     */
    private LinearLayout findContainer(View layout) {
        return layout != null
                ? (LinearLayout) layout.findViewById(R.id.container)
                : null;
    }

    private ImageView findIcon(View layout) {
        return layout != null
                ? (ImageView) layout.findViewById(R.id.icon)
                : null;
    }

    private TextView findTextView(View layout) {
        return layout != null
                ? (TextView) layout.findViewById(R.id.button_text)
                : null;
    }

    /**
     * Builds a StateListDrawable from three GradientDrawables that share one corner radius; a
     * radius of zero or less leaves square corners.
     */
    private void applyBackground(TypedArray typedArray) {

        int cornerRadius = typedArray.getDimensionPixelOffset(
                10,
                getResources().getDimensionPixelOffset(R.dimen.button_corner_radius));

        int normalState = typedArray.getColor(
                7,
                getResources().getColor(R.color.button_normal));

        // -1 marks an absent pressed color, so that it can be derived from the normal one below.
        int pressedState = typedArray.getColor(
                8,
                -1);

        if (pressedState == -1) {
            int a = Color.alpha(normalState);
            int r = Color.red(normalState);
            int g = Color.green(normalState);
            int b = Color.blue(normalState);

            // A translucent normal color becomes fully opaque when pressed, and an opaque one
            // drops to alpha 144. For example, 0x80FF0000 gives 0xFFFF0000, and 0xFF2196F3 gives
            // 0x902196F3.
            if (a < 255)
                pressedState = Color.argb(255, r, g, b);
            else
                pressedState = Color.argb(144, r, g, b);
        }

        int disabled = typedArray.getColor(
                9,
                getResources().getColor(R.color.button_disabled));

        GradientDrawable pressedGradient = new GradientDrawable();
        pressedGradient.setColor(pressedState);
        if (cornerRadius > 0)
            pressedGradient.setCornerRadius(cornerRadius);

        GradientDrawable normalGradient = new GradientDrawable();
        normalGradient.setColor(normalState);
        if (cornerRadius > 0)
            normalGradient.setCornerRadius(cornerRadius);

        GradientDrawable disabledGradient = new GradientDrawable();
        disabledGradient.setColor(disabled);
        if (cornerRadius > 0)
            disabledGradient.setCornerRadius(cornerRadius);

        // States are matched in the order added and the first match wins. Pressed must therefore
        // come before enabled, or an enabled button would never show its pressed color. The last
        // entry covers the disabled state.
        StateListDrawable stateListDrawable = new StateListDrawable();
        stateListDrawable.addState(new int[]{android.R.attr.state_pressed}, pressedGradient);
        stateListDrawable.addState(new int[]{android.R.attr.state_enabled}, normalGradient);
        stateListDrawable.addState(new int[]{-android.R.attr.state_enabled}, disabledGradient);


        setBackground(stateListDrawable);

        // Without being clickable, the layout would not enter the pressed state on touch, and the
        // pressed color would never appear.
        setClickable(true);
    }

    /**
     * Each side has its own attribute (top 12, bottom 11, left 14, right 13) with the same shared
     * default. The padding goes on this view, around the inflated container.
     */
    private void applyPadding(TypedArray typedArray) {
        int topPadding = typedArray.getDimensionPixelOffset(
                12,
                getResources().getDimensionPixelOffset(R.dimen.button_padding));
        int bottomPadding = typedArray.getDimensionPixelOffset(
                11,
                getResources().getDimensionPixelOffset(R.dimen.button_padding));
        int leftPadding = typedArray.getDimensionPixelOffset(
                14,
                getResources().getDimensionPixelOffset(R.dimen.button_padding));
        int rightPadding = typedArray.getDimensionPixelOffset(
                13,
                getResources().getDimensionPixelOffset(R.dimen.button_padding));
        this.setPadding(leftPadding, topPadding, rightPadding, bottomPadding);
    }

    /**
     * Hides the text view when the text attribute is missing or empty, and then skips color, size
     * and margin. Otherwise it sets the color, the pixel size, a margin on the side facing the
     * icon, and the text.
     */
    private void applyText(TypedArray typedArray, TextView buttonTextView) {
        String text = typedArray.getString(2);
        int size = typedArray.getDimensionPixelSize(
                4,
                getResources().getDimensionPixelSize(R.dimen.button_text_size));

        if (TextUtils.isEmpty(text)) {
            buttonTextView.setVisibility(GONE);
        } else {
            int color = typedArray.getColor(
                    3,
                    getResources().getColor(R.color.button_text));
            buttonTextView.setTextColor(color);
            // The size is already in pixels, so it is applied with the pixel unit.
            buttonTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);

            int spacing = typedArray.getDimensionPixelOffset(
                    5,
                    getResources().getDimensionPixelOffset(R.dimen.button_text_spacing));
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) buttonTextView.getLayoutParams();

            // The margin sits between icon and text. With a spacing of 8px, direction 0 gives a
            // left margin of 8 and direction 2 a right margin of 8; unknown directions are treated
            // as 0.
            switch (direction) {
                case 0: {
                    params.setMargins(spacing, 0, 0, 0);
                    break;
                }
                case 1: {
                    params.setMargins(0, spacing, 0, 0);
                    break;
                }
                case 2: {
                    params.setMargins(0, 0, spacing, 0);
                    break;
                }
                case 3: {
                    params.setMargins(0, 0, 0, spacing);
                    break;
                }
                default:
                    params.setMargins(spacing, 0, 0, 0);
            }
            buttonTextView.setLayoutParams(params);
            buttonTextView.setText(text);
        }
    }

    /**
     * Shows the drawable at index 0 as a square icon sized by index 1, so 24px gives 24x24. The
     * icon view is hidden when no drawable is set.
     */
    private void applyIcon(TypedArray typedArray, final ImageView iconBtn) {
        Drawable icon = typedArray.getDrawable(0);

        if (icon != null) {
            int defaultIconHeight = typedArray.getDimensionPixelSize(
                    1,
                    getResources().getDimensionPixelOffset(R.dimen.button_icon_size));

            ViewGroup.LayoutParams params = iconBtn.getLayoutParams();
            params.height = defaultIconHeight;
            params.width = defaultIconHeight;

            iconBtn.setLayoutParams(params);
            iconBtn.setImageDrawable(icon);
        } else {
            iconBtn.setVisibility(GONE);
        }
    }

    /**
     * Returns null when init got no attributes or stopped early; the same holds for
     * getButtonTextView.
     */
    public ImageView getIconView() {
        return iconView;
    }

    public TextView getButtonTextView() {
        return buttonTextView;
    }

    /**
     * Both setIcon overloads and setButtonText ignore the call while their view is missing.
     */
    public void setIcon(int resId) {
        if (iconView != null)
            iconView.setImageResource(resId);
    }

    public void setIcon(Drawable drawable) {
        if (iconView != null)
            iconView.setImageDrawable(drawable);
    }

    public void setButtonText(String text) {
        if (buttonTextView != null)
            buttonTextView.setText(text);
    }

    /**
     * Resolves the string resource and passes it on to setButtonText(String).
     */
    public void setButtonText(int stringResId) {
        if (getContext() != null)
            setButtonText(getContext().getString(stringResId));
    }

}
