/*
 * Button that picks its typeface once, at construction. init reads android:textStyle as a raw
 * integer from the XML attributes, using 0 when it is absent or when the button is created in
 * code, and passes it to FontUtils.getTypeface.
 */
package com.altemex.learningenglish.widget;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v7.widget.AppCompatButton;
import android.util.AttributeSet;

import unnamed.FontUtils;

@SuppressWarnings({"unused", "FieldCanBeLocal"})
public class CustomButton extends AppCompatButton {

    public CustomButton(Context context) {
        super(context);
        init(context, null);
    }

    public CustomButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public CustomButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        int fontFamily = attrs != null
                ? attrs.getAttributeIntValue("http://schemas.android.com/apk/res/android", "textStyle", 0)
                : 0;

        Typeface typeface = FontUtils.getTypeface(context, fontFamily);

        setTypeface(typeface);
    }

    // Resolves the string resource and forces the text onto a single line.
    public void setButtonText(int textResId) {
        setText(getContext().getString(textResId));
        setSingleLine(true);
    }

}
