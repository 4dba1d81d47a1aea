// Stand-in for the RecyclerTabLayout view library (not served): a RecyclerView of tabs for a
// ViewPager, with the members the app calls.
package com.altemex.learningenglish.widget;

import android.content.Context;
import android.database.DataSetObserver;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * Horizontal list of tabs for a ViewPager, one per page with the page title. A click selects the
 * page, the current page's tab is highlighted and scrolled into view, and the tabs follow the
 * adapter's changes. Scroll listeners (load more) hear the list's scrolling.
 */
public class RecyclerTabLayout extends RecyclerView {

    private ViewPager viewPager;
    private final TabAdapter tabAdapter = new TabAdapter();

    public RecyclerTabLayout(Context context) {
        this(context, null);
    }

    public RecyclerTabLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RecyclerTabLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        setAdapter(tabAdapter);
    }

    /**
     * Follows the pager's current adapter, so the adapter must be set first.
     */
    public void setUpWithViewPager(ViewPager viewPager) {
        this.viewPager = viewPager;
        PagerAdapter pagerAdapter = viewPager.getAdapter();
        if (pagerAdapter != null) {
            pagerAdapter.registerDataSetObserver(new DataSetObserver() {
                @Override
                public void onChanged() {
                    tabAdapter.notifyDataSetChanged();
                }
            });
        }
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                tabAdapter.notifyDataSetChanged();
                smoothScrollToPosition(position);
            }
        });
        tabAdapter.notifyDataSetChanged();
        scrollToPosition(viewPager.getCurrentItem());
    }

    public void setLoadMoreListener(RecyclerView.OnScrollListener listener) {
        addOnScrollListener(listener);
    }

    public void addListener(RecyclerView.OnScrollListener listener) {
        addOnScrollListener(listener);
    }

    private class TabAdapter extends RecyclerView.Adapter<TabAdapter.TabHolder> {

        @Override
        public TabHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            TextView tab = new TextView(parent.getContext());
            float density = parent.getResources().getDisplayMetrics().density;
            int horizontal = (int) (16 * density + 0.5f);
            int vertical = (int) (10 * density + 0.5f);
            tab.setPadding(horizontal, vertical, horizontal, vertical);
            tab.setGravity(Gravity.CENTER);
            tab.setSingleLine(true);
            tab.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            return new TabHolder(tab);
        }

        @Override
        public void onBindViewHolder(TabHolder holder, int position) {
            CharSequence title = viewPager.getAdapter().getPageTitle(position);
            holder.tab.setText(title != null ? title : String.valueOf(position + 1));
            boolean selected = position == viewPager.getCurrentItem();
            holder.tab.setSelected(selected);
            // Unlike the library's view, this stub draws no indicator under the current tab; the
            // selected tab is marked only by full opacity, and the others are dimmed to 60%.
            holder.tab.setAlpha(selected ? 1f : 0.6f);
        }

        @Override
        public int getItemCount() {
            return viewPager == null || viewPager.getAdapter() == null ? 0 : viewPager.getAdapter().getCount();
        }

        class TabHolder extends RecyclerView.ViewHolder {
            final TextView tab;

            TabHolder(TextView tab) {
                super(tab);
                this.tab = tab;
                tab.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        int position = getAdapterPosition();
                        if (position != NO_POSITION) {
                            viewPager.setCurrentItem(position);
                        }
                    }
                });
            }
        }
    }
}
