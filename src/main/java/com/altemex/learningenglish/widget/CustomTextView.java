/*
 * Every instance gets the typeface that FontUtils picks for its android:textStyle attribute,
 * whichever constructor builds it.
 */
package com.altemex.learningenglish.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import unnamed.FontUtils;

/**
 * TextView that reads its android:textStyle attribute on construction and sets the typeface that
 * FontUtils gives for it.
 */
public class CustomTextView extends TextView {
    public CustomTextView(Context context) {
        super(context);
        applyTextStyle(context,null);
    }

    public CustomTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyTextStyle(context,attrs);
    }

    public CustomTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        applyTextStyle(context,attrs);
    }
    private void applyTextStyle(Context context,AttributeSet attributeSet){
        // Reads the raw integer of android:textStyle from the Android namespace. The value is 0
        // both when there are no attributes and when the attribute is absent, so those cases get
        // the same typeface as an explicit normal style.
        int style = attributeSet == null ? 0 : attributeSet.getAttributeIntValue("http://schemas.android.com/apk/res/android","textStyle",0);
        setTypeface(FontUtils.getTypeface(context,style));
    }
}
