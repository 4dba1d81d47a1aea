/*
 * Shows words of the day in a looping pager with a tab strip that loads more as it scrolls, plus
 * search and screenshot sharing. The presenter fills the adapter through showWotdList and moves to
 * a word through showWotd. A word passed as JSON in the "item_list" extra is shown on start. A
 * receiver registered in setupContent and unregistered in onDestroy records bookmark changes so
 * that onBackPressed can flag them in its result.
 */
package com.altemex.learningenglish.screen.wotddetail;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.view.ViewPager;

import com.altemex.learningenglish.R;
import com.altemex.learningenglish.data.model.WordOfTheDay;

import java.util.List;

import unnamed.ActivityWotdDetailBinding;
import unnamed.BaseBindingActivity;
import unnamed.EndlessRecyclerScrollListener;
import unnamed.GsonUtils;
import unnamed.PermissionHelper;
import unnamed.ScreenshotSharer;
import unnamed.StringArrayListener;
import unnamed.WordOfTheDayContract;
import unnamed.WordOfTheDayPagerAdapter;
import unnamed.WordOfTheDayPresenterImpl;

public class WOTDDetailActivity
        extends BaseBindingActivity<ActivityWotdDetailBinding, WordOfTheDayPresenterImpl>
        implements WordOfTheDayContract.WordOfTheDayView {

    private WordOfTheDayPagerAdapter adapter;
    /**
     * Non-null only after setupContent has run, which is why onDestroy checks it.
     */
    private BroadcastReceiver bookmarkReceiver = null;
    private boolean bookmarkChanged = false;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_wotd_detail;
    }

    @Override
    protected void initData() {
        // Starts with a null list; the first showWotdList call hands the adapter its list.
        adapter = new WordOfTheDayPagerAdapter(this, null);
        presenter = new WordOfTheDayPresenterImpl(this, this);
        binding.setViewModel(presenter);
        setupContent();
    }

    private void setupContent() {
        binding.pager.setAdapter(adapter);
        // The first and last pages are placeholders; once scrolling stops on one, jump to the matching real page.
        binding.pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            // Page to jump to once scrolling settles; -1 means no jump is pending.
            private int pendingPage = -1;

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            // With 3 real items the pages run from 0 to 4. Landing on 0 queues page 3, and landing
            // on 4 queues page 1; both are real pages.
            @Override
            public void onPageSelected(int position) {
                if (position == 0) {
                    pendingPage = adapter.getRealCount();
                } else if (position == adapter.getRealCount() + 1) {
                    pendingPage = 1;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                // State 0 is ViewPager.SCROLL_STATE_IDLE. The jump is done without animation and
                // the pending value is then reset.
                if (state == 0 && pendingPage >= 0) {
                    binding.pager.setCurrentItem(pendingPage, false);
                    pendingPage = -1;
                }
            }
        });
        // Starts on page 1, the first real page, past the leading placeholder.
        binding.pager.setCurrentItem(1, false);
        binding.tabLayout.setUpWithViewPager(binding.pager);
        binding.tabLayout.setLoadMoreListener(new EndlessRecyclerScrollListener() {
            @Override
            public void onLoadMore() {
                // Asks for the items that follow the last one the adapter holds.
                presenter.loadMore(adapter.getLastWotd());
            }
        });
        binding.searchView.setDropDownAnchor(R.id.headerTitle);
        Bundle extras = getIntent().getExtras();
        if (extras != null && extras.containsKey("item_list")) {
            // The extra holds a single WordOfTheDay encoded as JSON.
            WordOfTheDay wordOfTheDay = GsonUtils.fromJson(extras.getString("item_list"), WordOfTheDay.class);
            presenter.showWord(wordOfTheDay);
        }
        bookmarkReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if (intent.getAction().equals("notify_wotd_bookmark_changed")) {
                    bookmarkChanged = true;
                }
            }
        };
        IntentFilter wotdFilter = new IntentFilter();
        wotdFilter.addAction("notify_wotd_bookmark_changed");
        this.registerReceiver(bookmarkReceiver, wotdFilter);
    }

    public void requestWord(String word) {
        presenter.searchWords(word);
    }

    /**
     * Runs on the UI thread. It finds the word by id among the real items and shows page i + 1,
     * because page 0 is a placeholder; a match at index 2 moves to page 3. If no id matches, the
     * pager stays where it is.
     */
    @Override
    public void showWotd(final WordOfTheDay wordOfTheDay) {
        if (wordOfTheDay != null) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    for (int i = 0; i < adapter.getRealCount(); i++) {
                        if (adapter.getWotdList().get(i).getId().equals(wordOfTheDay.getId())) {
                            binding.pager.setCurrentItem(i + 1, true);
                            break;
                        }
                    }
                }
            });
        }
    }

    @Override
    public void showWotdList(List<WordOfTheDay> wotdList) {
        // Adds each new item to the list the adapter already holds, or hands it the list the first
        // time, then refreshes the pager.
        if (adapter != null && adapter.getWotdList() != null) {
            for (WordOfTheDay wotd : wotdList) {
                adapter.getWotdList().add(wotd);
            }
        } else if (adapter != null && adapter.getWotdList() == null) {
            adapter.setWotdList(wotdList);
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onBackPressed() {
        Intent i = new Intent();
        // The flag is added only when a bookmark broadcast has arrived; the caller gets RESULT_OK
        // either way.
        if (bookmarkChanged) {
            i.putExtra("action_type", true);
        }
        setResult(RESULT_OK, i);
        finish();
    }

    @Override
    public void showError() {
        onBackPressed();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The unregister call is wrapped so that a failure is printed instead of thrown during
        // teardown.
        try {
            if (bookmarkReceiver != null) {
                unregisterReceiver(bookmarkReceiver);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Requests both storage permissions, then captures and shares the screen only if both are
     * granted when the callback fires. A refusal does nothing.
     */
    public void saveImageWithPermission() {
        PermissionHelper.requestPermissions(this, new StringArrayListener() {
            @Override
            public void onWordsAdded(String[] words) {
                if (PermissionHelper.hasPermission(WOTDDetailActivity.this, Manifest.permission.READ_EXTERNAL_STORAGE)) {
                    if (PermissionHelper.hasPermission(WOTDDetailActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                        ScreenshotSharer.getInstance().captureAndShare(WOTDDetailActivity.this);
                    }
                }
            }

            @Override
            public void onWordsRemoved(String[] words) {

            }
        }, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE});
    }
}
