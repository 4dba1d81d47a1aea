/*
 * A ViewPager whose height follows its content. Each measure pass sets an exact height, taken
 * either from the tallest child or, after setMeasureChildIndex, from one chosen child.
 */
package com.altemex.learningenglish.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;

public class WrapContentHeightViewPager extends ViewPager {
    private int measureChildIndex = -1;

    public WrapContentHeightViewPager(Context context) {
        super(context);
    }

    public WrapContentHeightViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = 0;

        if (measureChildIndex == -1) {
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                // Children are measured with an unspecified height so each reports its natural
                // height; for example, children 120, 300 and 200 tall give a pager 300 tall.
                child.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
                int h = child.getMeasuredHeight();
                if (h > height) {
                    height = h;
                }
            }

            heightMeasureSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
        } else {
            // The index must name an existing child, and it lasts for one pass only because it is
            // reset to -1 after measuring.
            View child = getChildAt(measureChildIndex);
            child.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            height = child.getMeasuredHeight();

            heightMeasureSpec = MeasureSpec.makeMeasureSpec(height > 0 ? height : 0, MeasureSpec.EXACTLY);
        }

        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        measureChildIndex = -1;
    }

    public void setMeasureChildIndex(int measureChildIndex) {
        this.measureChildIndex = measureChildIndex;
        requestLayout();
    }
}
