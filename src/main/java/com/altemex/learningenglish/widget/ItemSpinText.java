package com.altemex.learningenglish.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * Row with an icon at each side, a text and an edit field; ItemSpinText_ViewBinding fills the
 * views.
 */
public class ItemSpinText extends RelativeLayout {
    ImageView mIconLeft;
    ImageView mIconRight;
    TextView mText;
    EditText mEditText;

    public ItemSpinText(Context context) {
        super(context);
    }

    public ItemSpinText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ItemSpinText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
