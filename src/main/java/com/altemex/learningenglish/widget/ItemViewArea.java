/*
 * Titled container that inflates its own layout into itself, binds a title TextView and the inner
 * LinearLayout, and, when built from XML, styles the title from its custom attributes. Callers
 * then change the title with setTitle and the inner layout's background with setBackgoundItem.
 * Both methods write to bound fields, so they work only until onDetachedFromWindow unbinds them.
 */
package com.altemex.learningenglish.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import unnamed.DimenUtils;
import com.altemex.learningenglish.R;

public class ItemViewArea extends LinearLayout {
    @BindView(R.id.tv_text)
    TextView mTitle;

    @BindView(R.id.ll_item)
    LinearLayout mItem;

    private Context context;
    private Unbinder unbinder;

    public ItemViewArea(Context context) {
        super(context);
        init(context, null);
    }

    public ItemViewArea(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        init(context, attributeSet);
    }

    /**
     * With null attributes the layout is inflated and bound, but no attributes are applied.
     */
    private void init(Context context,AttributeSet attributeSet) {
        this.context = context;
        LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        layoutInflater.inflate(R.layout.layout_item_view_area, this);
        unbinder = ButterKnife.bind(this);
        if (attributeSet == null) {
            return;
        }
        TypedArray typedArray = context.obtainStyledAttributes(attributeSet, R.styleable.ItemViewArea);
        applyAttributes(typedArray, mTitle);
        typedArray.recycle();
    }

    public void setTitle(int id) {
        setTitle(getContext().getString(id));
    }

    public void setTitle(String title) {
        // A null or empty title hides the title and leaves its old text in place.
        if (!TextUtils.isEmpty(title)) {
            mTitle.setText(title);
        }
        mTitle.setVisibility(TextUtils.isEmpty(title) ? GONE : VISIBLE);
    }

    private void applyAttributes(TypedArray typedArray, TextView textView) {
        // Indexes 3, 4 and 5 are positions in the ItemViewArea styleable array and must match its
        // attribute order. The size defaults to item_text_size and the color to White.
        String text = typedArray.getString(3);
        int textize = typedArray.getDimensionPixelSize(4, getResources().getDimensionPixelSize(R.dimen.item_text_size));
        int textColor = typedArray.getColor(5,getResources().getColor(R.color.White));
        if (TextUtils.isEmpty(text)) {
            textView.setVisibility(GONE);
        } else {
            textView.setText(text);
            // The pixel size is converted to sp because setTextSize(float) takes sp.
            textView.setTextSize(DimenUtils.pxToSp(context, textize));
        }
        textView.setTextColor(textColor);
    }

    public void setBackgoundItem(int incorrectItem) {
        // Takes a drawable resource id and applies it to the inner layout, not to the whole view.
        // Passing 0 removes that layout's background.
        mItem.setBackgroundResource(incorrectItem);
    }

    @Override
    protected void onDetachedFromWindow() {
        // unbinder is null if binding never ran.
        if (unbinder != null)
            unbinder.unbind();
        super.onDetachedFromWindow();
    }
}
