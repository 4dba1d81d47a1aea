package com.altemex.learningenglish.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * Title bar with an icon at each end; ToolBarView_ViewBinding fills the views and routes both
 * icons' clicks to onClick.
 */
public class ToolBarView extends RelativeLayout {
    ImageView mIconLeft;
    ImageView mIconRight;
    TextView mTitle;

    public ToolBarView(Context context) {
        super(context);
    }

    public ToolBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ToolBarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * The icons' clicks go on to the click listener set on the bar.
     */
    void onClick(View view) {
        performClick();
    }
}
