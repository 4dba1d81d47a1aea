/*
 * Shows the bookmark screen as two data-bound lists, one of dictionary bookmarks and one of words
 * of the day, both driven by a BookmarkListPresenter created in initData. A broadcast that a
 * bookmark of either kind changed makes the presenter reload that list's first page. Coming back
 * from a detail screen makes it drop entries that are no longer bookmarked. Request code 101 links
 * the dictionary detail screen to its filter, and 102 does the same for the word-of-the-day
 * screen.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.v7.widget.DefaultItemAnimator;
import android.view.View;

import com.altemex.learningenglish.R;
import com.altemex.learningenglish.data.model.DictionaryBookmark;

import com.altemex.learningenglish.data.model.WordOfTheDay;
import com.altemex.learningenglish.screen.dictionarydetail.DictionaryDetailActivity;
import com.altemex.learningenglish.screen.wotddetail.WOTDDetailActivity;

public class BookmarkListFragment extends ModelFragment<FragmentBookmarkBinding, BookmarkListPresenter>
        implements BookmarkListContract.BookmarkListContractView {

    /**
     * Both receivers stay null until initData creates and registers them, and onDestroyView checks
     * for null before unregistering.
     */
    private BroadcastReceiver dictionaryReceiver = null;
    private BroadcastReceiver wotdReceiver = null;

    public BookmarkListFragment() {
        // Required empty public constructor
    }

    public static BookmarkListFragment newInstance() {
        BookmarkListFragment fragment = new BookmarkListFragment();
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_bookmark;
    }

    @Override
    protected void initViews() {
    }

    @Override
    protected void initData() {
        // The presenter's constructor already loads both lists and builds both adapters, so
        // everything it exposes is ready when it is bound as the view model.
        this.presenter = new BookmarkListPresenter(getContext(), this);
        binding.setViewModel(presenter);

        ((FragmentBookmarkBinding)binding).scrollView.setSmoothScrollingEnabled(true);

        ((FragmentBookmarkBinding)binding).listView.setItemAnimator(new DefaultItemAnimator());
        ((FragmentBookmarkBinding)binding).listView.setHasFixedSize(true);
        ((FragmentBookmarkBinding)binding).listView.setNestedScrollingEnabled(false);

        dictionaryReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // The filter below registers only this action. The reload replaces the list with a
                // fresh first page, so pages added by loading more are dropped.
                if (intent.getAction().equals("notify_dictionary_bookmark_changed")) {
                    ((BookmarkListPresenter)presenter).refreshDictionaryBookmarks();
                }
            }
        };

        ((FragmentBookmarkBinding)binding).headerList.setItemAnimator(new DefaultItemAnimator());
        ((FragmentBookmarkBinding)binding).headerList.setHasFixedSize(true);
        ((FragmentBookmarkBinding)binding).headerList.setNestedScrollingEnabled(false);

        wotdReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // Reloads the first five words of the day and the count, discarding pages added by
                // loading more.
                if (intent.getAction().equals("notify_wotd_bookmark_changed")) {
                    ((BookmarkListPresenter)presenter).refreshWotd();
                }
            }
        };

        IntentFilter bookmarkFilter = new IntentFilter();
        bookmarkFilter.addAction("notify_dictionary_bookmark_changed");
        // The receiver is registered on the host context rather than on the fragment, so it must
        // be removed from that same context in onDestroyView.
        getContext().registerReceiver(dictionaryReceiver, bookmarkFilter);

        IntentFilter wotdBookmarkFilter = new IntentFilter();
        wotdBookmarkFilter.addAction("notify_wotd_bookmark_changed");
        getContext().registerReceiver(wotdReceiver, wotdBookmarkFilter);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Each receiver has its own try, so a failure on the first still lets the second be
        // unregistered. unregisterReceiver throws for a receiver that is not registered, and that
        // exception is only printed.
        try {
            if (dictionaryReceiver != null) {
                getContext().unregisterReceiver(dictionaryReceiver);
            }
        } catch (Exception ex) {
            //ignore
            ex.printStackTrace();
        }

        try {
            if (wotdReceiver != null) {
                getContext().unregisterReceiver(wotdReceiver);
            }
        } catch (Exception ex) {
            //ignore
            ex.printStackTrace();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // resultCode is not checked, so closing a detail screen in any way still runs the filter.
        // 101 and 102 are the codes that showBookmarkDetail and showWordOfTheDayDetail start with.
        if (requestCode == 101) {
            presenter.filterDictionaryBookmarks();
        } else if (requestCode == 102) {
            presenter.filterWotd();
        }
    }

    @Override
    public void setupViews() {
    }

    @Override
    public void setLoading(boolean loading) {

    }

    @Override
    public View getView() {
        // Also answers the Fragment's own getView(), which the pager asks before the view exists.
        return binding != null ? binding.getRoot() : null;

    }

    @Override
    public void showBookmarkDetail(DictionaryBookmark bookmark, int position) {
        // A null bookmark opens nothing. Otherwise only its dictionary, not the bookmark itself,
        // is sent as JSON under "item_list".
        if (bookmark != null) {
            Intent dictionaryDetailIntent = new Intent(getContext(), DictionaryDetailActivity.class);
            dictionaryDetailIntent.putExtra("item_list", GsonUtils.toJson(bookmark.getDictionary()));
            startActivityForResult(dictionaryDetailIntent, 101);
        }
    }

    @Override
    public void showWordOfTheDayDetail(WordOfTheDay wordOfTheDay, int position) {
        if (wordOfTheDay != null) {
            // The whole word of the day is sent as JSON under the same "item_list" key, and code
            // 102 makes onActivityResult refilter this list.
            Intent wotdDetailIntent = new Intent(getContext(), WOTDDetailActivity.class);
            wotdDetailIntent.putExtra("item_list",
                    GsonUtils.toJson(wordOfTheDay));
            startActivityForResult(wotdDetailIntent, 102);
        }
    }
}
