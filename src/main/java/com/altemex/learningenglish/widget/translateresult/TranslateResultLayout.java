package com.altemex.learningenglish.widget.translateresult;

import android.content.Context;
import android.util.AttributeSet;

import unnamed.FloatingLayout;

/**
 * Root of the translate_result popup, which TranslateResultService shows in its own window over
 * the screen.
 */
public class TranslateResultLayout extends FloatingLayout {

    public TranslateResultLayout(Context context) {
        super(context);
    }

    public TranslateResultLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TranslateResultLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
