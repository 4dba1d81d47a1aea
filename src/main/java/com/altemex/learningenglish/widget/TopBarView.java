/*
 * Inflates a bar holding a text view and an icon into this RelativeLayout and styles both from the
 * TopBarView XML attributes. Inflation, binding and styling run only when an AttributeSet is
 * given. A view built from code alone therefore has no children and null bound fields, which the
 * public setters check for. The binding is released when the view is detached.
 */
package com.altemex.learningenglish.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.altemex.learningenglish.R;

public class TopBarView extends RelativeLayout {
    @BindView(R.id.barText)
    TextView mText;
    @BindView(R.id.imageView)
    ImageView mIcon;

    private Context context;
    private Unbinder unbinder;


    public TopBarView(Context context) {
        super(context);
        initViews(context, null);
    }

    public TopBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context, attrs);
    }

    private void initViews(Context context, AttributeSet attrs) {
        if (attrs != null) {
            this.context = context;
            final LayoutInflater inflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            inflater.inflate(R.layout.top_bar_view, this);
            unbinder = ButterKnife.bind(this);

            final TypedArray attributes = context.obtainStyledAttributes(attrs, R.styleable.TopBarView);
            applyTextAttributes(attributes);
            // The icon uses the drawable at index 2 and the visibility flag at index 1, and the
            // flag defaults to hidden.
            applyIconAttributes(attributes, 2, attributes.getBoolean(1, false), mIcon);
        }
    }

    private void applyIconAttributes(TypedArray attributes, int drawableAttribute, boolean visibility, ImageView view) {
        final Drawable drawable = attributes.getDrawable(drawableAttribute);
        if (drawable != null) {
            view.setImageDrawable(drawable);
        }
        // The icon is shown only when a drawable exists and the flag is true.
        view.setVisibility(drawable != null && visibility ? View.VISIBLE : View.GONE);
    }

    private void applyTextAttributes(TypedArray attributes) {
        final String text = attributes.getString(3);
        final boolean visibility = attributes.getBoolean(0, false);
        // The text stays hidden unless it is non-empty and the flag at index 0 is true; its size
        // and color, with resource defaults, are read only when there is text.
        mText.setVisibility(!TextUtils.isEmpty(text) && visibility ? View.VISIBLE : View.GONE);
        if (!TextUtils.isEmpty(text)) {
            final int textSize = attributes.getDimensionPixelSize(4,
                    getResources().getDimensionPixelSize(R.dimen.top_bar_text_size));
            final int textColor = attributes.getColor(5,
                    getResources().getColor(R.color.top_bar_text));
            mText.setText(text);
            mText.setTextSize(dpToPx(textSize));
            mText.setTextColor(textColor);
        }
    }

    /**
     * Divides pixels by screen density and rounds half up, turning a pixel size into
     * density-independent units for setTextSize; for example 48 px at density 3.0 gives 48 / 3 +
     * 0.5 = 16.5, stored as 16.
     */
    private int dpToPx(float px) {
        return (int) (px / getResources().getDisplayMetrics().density + 0.5f);
    }

    public void setBgTextView(int drawable) {
        if(drawable != 0 && mText != null) mText.setBackgroundResource(drawable);
    }

    public void setTextColor(int color) {
        // Takes a color resource id, not a color value, and ignores zero or a missing text view.
        if(color != 0 && mText != null) mText.setTextColor(getContext().getColor(color));
    }

    @Override
    protected void onDetachedFromWindow() {
        if (unbinder != null) unbinder.unbind();
        super.onDetachedFromWindow();
    }
}
