/*
 * A WebView that records each new width and height in fields when its size changes, then passes
 * the same new and old sizes on to WebView's own onSizeChanged.
 */
package com.altemex.learningenglish.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

public class WrapContentHeightWebView extends WebView {
    private int lastWidth;
    private int lastHeight;

    public WrapContentHeightWebView(Context context) {
        super(context);
    }

    public WrapContentHeightWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public WrapContentHeightWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onSizeChanged(int w, int h, int ow, int oh) {
        lastWidth = w;
        lastHeight = h;

        dispatchSizeChanged(ow, oh);
    }

    /**
     * Reads the stored fields, so it must run after onSizeChanged has set them.
     */
    private void dispatchSizeChanged(int ow, int oh) {
        super.onSizeChanged(lastWidth, lastHeight, ow, oh);
    }
}
