/*
 * Labelled text field that inflates its layout into itself, binds a title TextView and an
 * EditText, and, when built from XML, sets both from its custom attributes. init inflates and
 * binds before reading attributes, because both apply methods write to the bound views. The
 * TypedArray is recycled only after both methods have read from it.
 */
package com.altemex.learningenglish.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import unnamed.DimenUtils;
import unnamed.EditTextUtils;
import com.altemex.learningenglish.R;

public class ItemTitleWithEditText extends LinearLayout {
    @BindView(R.id.tv_text)
    TextView mText;

    @BindView(R.id.et_text)
    EditText mEditText;

    private Context context;

    private Unbinder unbinder;

    public ItemTitleWithEditText(Context context) {
        super(context);
        init(context, null);
    }

    public ItemTitleWithEditText(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        init(context, attributeSet);
    }

    /**
     * With null attributes the layout is inflated and bound, but no attributes are applied.
     */
    private void init(Context context, AttributeSet attributeSet) {
        this.context = context;
        LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        layoutInflater.inflate(R.layout.layout_item_title_with_edit_text, this);
        unbinder = ButterKnife.bind(this);
        if (attributeSet == null) {
            return;
        }
        TypedArray typedArray = context.obtainStyledAttributes(attributeSet, R.styleable.ItemTitleWithEditText);
        applyTextAttributes(typedArray);
        applyEditTextAttributes(typedArray);
        typedArray.recycle();
    }

    private void applyEditTextAttributes(TypedArray typedArray) {
        // Indexes 4 and 5 are positions in the ItemTitleWithEditText styleable array. A missing
        // text gives null, which the EditText shows as empty, and a missing enable flag leaves the
        // field visible.
        String text = typedArray.getString(4);
        boolean enable = typedArray.getBoolean(5, true);
        mEditText.setVisibility(enable ? VISIBLE : GONE);
        mEditText.setText(text);
        EditTextUtils.hideKeyboard(mEditText,context);
    }

    private void applyTextAttributes(TypedArray typedArray) {
        String text = typedArray.getString(2);
        boolean enable = typedArray.getBoolean(0, true);
        // The title shows only when the text is non-empty and enable is true. With text present
        // and enable false, the title is hidden but still receives the text, size and color set
        // below.
        mText.setVisibility(TextUtils.isEmpty(text) || !enable ? GONE : VISIBLE);
        if (TextUtils.isEmpty(text)) {
            return;
        }
        // Indexes 0 to 3 must match the styleable order. The size falls back to
        // item_title_text_size and is converted from pixels to sp for setTextSize.
        int textSize = typedArray.getDimensionPixelSize(1, getResources().getDimensionPixelSize(R.dimen.item_title_text_size));
        int colorText = typedArray.getColor(3, getResources().getColor(R.color.title_text));

        mText.setText(text);
        mText.setTextSize(DimenUtils.pxToSp(context, textSize));
        mText.setTextColor(colorText);
    }

}
