/*
 * Turns a ViewPager's adapter into a scrolling row of text tabs kept in step with the pager.
 * setViewPager rebuilds the tabs and moves the one PageListener from the old pager to the new one.
 * That listener passes each pager event to TabStrip for the bar, scrolls the row, then forwards
 * the event to the outside listener. Tabs are built only there, so setViewPager must be called
 * again after the page count or titles change.
 */
package com.altemex.learningenglish.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import unnamed.DimenUtils;

/**
 * Scrollable row of tabs for a ViewPager: one tab per page with the page title, a click selects
 * the page, and a bar under the current tab follows the pager as it scrolls. The page change
 * listener given here hears the pager's events.
 */
public class MSSlidingTabLayout extends HorizontalScrollView {

    private final TabStrip tabStrip;
    private ViewPager viewPager;
    private ViewPager.OnPageChangeListener pageChangeListener;
    private final PageListener pageListener = new PageListener();

    public MSSlidingTabLayout(Context context) {
        this(context, null);
    }

    public MSSlidingTabLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MSSlidingTabLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setHorizontalScrollBarEnabled(false);
        // Fill viewport stretches the strip to the full width when the tabs are narrower than the
        // screen, so the weighted tabs share the spare room.
        setFillViewport(true);
        tabStrip = new TabStrip(context);
        addView(tabStrip, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    }

    /**
     * Colours of the bar under the selected tab, used in turn by tab position.
     */
    public void setSelectedIndicatorColors(int... colors) {
        tabStrip.setIndicatorColors(colors);
    }

    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        pageChangeListener = listener;
    }

    /**
     * Builds the tabs from the pager's adapter, so the adapter must be set first.
     */
    public void setViewPager(ViewPager viewPager) {
        tabStrip.removeAllViews();
        if (this.viewPager != null) {
            this.viewPager.removeOnPageChangeListener(pageListener);
        }
        this.viewPager = viewPager;
        if (viewPager != null) {
            viewPager.addOnPageChangeListener(pageListener);
            populateTabs();
        }
    }

    private void populateTabs() {
        PagerAdapter adapter = viewPager.getAdapter();
        // With no adapter the row stays empty, and setting an adapter on the pager later does not
        // rebuild it.
        if (adapter == null) {
            return;
        }
        int horizontal = DimenUtils.dpToPx(getContext(), 16);
        int vertical = DimenUtils.dpToPx(getContext(), 12);
        for (int i = 0; i < adapter.getCount(); i++) {
            TextView tab = new TextView(getContext());
            tab.setGravity(Gravity.CENTER);
            tab.setPadding(horizontal, vertical, horizontal, vertical);
            tab.setAllCaps(true);
            // the tab row sits on the primary-coloured app bar of both main screens
            tab.setTextColor(Color.WHITE);
            tab.setSingleLine(true);
            // A null title falls back to the one-based position, so page 0 shows "1".
            CharSequence title = adapter.getPageTitle(i);
            tab.setText(title != null ? title : String.valueOf(i + 1));
            final int position = i;
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    viewPager.setCurrentItem(position);
                }
            });
            // Wrap width with weight 1 shares out any spare width equally. When the tabs together
            // are wider than the view, the scroll view scrolls instead.
            tabStrip.addView(tab, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, 1f));
        }
        // Marks the pager's current page right away, because adding the listener brings no
        // page-selected event for it.
        selectTab(viewPager.getCurrentItem());
    }

    /**
     * A position outside the tabs leaves every tab unselected and faded to alpha 0.6.
     */
    private void selectTab(int position) {
        for (int i = 0; i < tabStrip.getChildCount(); i++) {
            View tab = tabStrip.getChildAt(i);
            tab.setSelected(i == position);
            tab.setAlpha(i == position ? 1f : 0.6f);
        }
    }

    private void scrollToTab(int position, float offset) {
        View tab = tabStrip.getChildAt(position);
        if (tab != null) {
            // Puts the tab's left edge, moved on by the scrolled fraction of its width, at the
            // view's left. Example: a tab at 300, 200 wide, with offset 0.25 scrolls to 350.
            // HorizontalScrollView clamps the value to its range.
            scrollTo(tab.getLeft() + (int) (offset * tab.getWidth()), 0);
        }
    }

    private class PageListener implements ViewPager.OnPageChangeListener {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            tabStrip.onPageScrolled(position, positionOffset);
            scrollToTab(position, positionOffset);
            if (pageChangeListener != null) {
                pageChangeListener.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }
        }

        @Override
        public void onPageSelected(int position) {
            selectTab(position);
            // Resets the bar to the exact tab with zero offset, so it lands there even when no
            // final scroll event arrives.
            tabStrip.onPageScrolled(position, 0f);
            if (pageChangeListener != null) {
                pageChangeListener.onPageSelected(position);
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {
            if (pageChangeListener != null) {
                pageChangeListener.onPageScrollStateChanged(state);
            }
        }
    }

    /**
     * The tabs' row; it draws the bar under the selected tab, moved by the scroll offset.
     */
    private static class TabStrip extends LinearLayout {
        private final Paint indicatorPaint = new Paint();
        private final int indicatorHeight;
        private int[] indicatorColors = {0xFF3061BE};
        private int selectedPosition;
        private float selectionOffset;

        TabStrip(Context context) {
            super(context);
            // A LinearLayout skips onDraw by default; turning drawing on is what makes the bar
            // appear.
            setWillNotDraw(false);
            indicatorHeight = DimenUtils.dpToPx(context, 3);
        }

        void setIndicatorColors(int... colors) {
            indicatorColors = colors;
            invalidate();
        }

        void onPageScrolled(int position, float offset) {
            selectedPosition = position;
            selectionOffset = offset;
            invalidate();
        }

        @Override
        protected void onDraw(Canvas canvas) {
            super.onDraw(canvas);
            View tab = getChildAt(selectedPosition);
            // Before any tab exists, or with an empty colour array, nothing is drawn.
            if (tab == null || indicatorColors == null || indicatorColors.length == 0) {
                return;
            }
            int left = tab.getLeft();
            int right = tab.getRight();
            View next = getChildAt(selectedPosition + 1);
            // At offset 0, or on the last tab, the bar covers the current tab alone. Otherwise
            // both edges slide toward the next tab's: left 0, next left 200 and offset 0.5 put the
            // left edge at 100.
            if (selectionOffset > 0f && next != null) {
                left = (int) (left + selectionOffset * (next.getLeft() - left));
                right = (int) (right + selectionOffset * (next.getRight() - right));
            }
            // The colour is picked by position modulo the array size: with three colours, tab 4
            // uses the second.
            indicatorPaint.setColor(indicatorColors[selectedPosition % indicatorColors.length]);
            canvas.drawRect(left, getHeight() - indicatorHeight, right, getHeight(), indicatorPaint);
        }
    }
}
