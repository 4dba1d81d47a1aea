/*
 * Holds the two lists shown on the bookmark screen, dictionary bookmarks and words of the day,
 * with one adapter and one observable count text for each. The first page of five items is loaded
 * when the presenter is built. Refresh methods reload that page, filter methods drop entries the
 * repositories no longer mark, and load-more methods append the next page after the last shown
 * item. Each list variable is the same object its adapter holds until one of these methods hands
 * the adapter a new list, and every change is followed by notifyDataSetChanged. Clicks in either
 * adapter are forwarded to the view to open a detail screen.
 */
package unnamed;

import android.content.Context;
import android.databinding.ObservableField;
import android.support.design.widget.Snackbar;

import com.altemex.learningenglish.R;
import com.altemex.learningenglish.data.model.DictionaryBookmark;

import com.altemex.learningenglish.data.model.WordOfTheDay;

import java.util.ArrayList;
import java.util.List;

public class BookmarkListPresenter implements BookmarkListContract.BookmarkListContractPresenter {
    /**
     * These are formatted totals for data binding. They are set from the repository counts, not
     * from the sizes of the shown lists.
     */
    public ObservableField<String> dictionaryCountText;
    public ObservableField<String> wotdCountText;

    private Context context;
    private DictionaryRepository dictionaryBookmarkRepo;
    private WordOfTheDayRepository wotdRepo;
    private BookmarkListContract.BookmarkListContractView view;
    private DictionaryBookmarkAdapter dictionaryAdapter;
    private List<DictionaryBookmark> dictionaryBookmarks;
    private List<WordOfTheDay> wotdList;
    private WordOfTheDayAdapter wotdAdapter;

    public BookmarkListPresenter(Context context, BookmarkListContract.BookmarkListContractView view) {
        this.context = context;
        this.view = view;
        initData();
    }

    @Override
    public void onShown() {

    }

    @Override
    public void onHidden() {

    }

    private void initData() {
        dictionaryBookmarkRepo = DictionaryRepository.getInstance();
        wotdRepo = WordOfTheDayRepository.getInstance();

        dictionaryCountText = new ObservableField<>(TextHelper.formatCount(dictionaryBookmarkRepo.getBookmarkCount()));
        wotdCountText = new ObservableField<>(TextHelper.formatCount(wotdRepo.getTotalCount()));

        final int limit = 5;
        dictionaryBookmarks = dictionaryBookmarkRepo.getBookmarks(limit, null);
        wotdList = wotdRepo.getWordsBeforeLanguage(limit, null);

        // The adapter receives the very list object dictionaryBookmarks refers to, so appending to
        // it in loadMoreDictionaryBookmarks changes the adapter's data too.
        dictionaryAdapter = new DictionaryBookmarkAdapter(context, dictionaryBookmarks);
        dictionaryAdapter.setOnBookmarkClickListener(new DictionaryBookmarkAdapter.OnBookmarkClickListener() {
            @Override public void onBookmarkClick(DictionaryBookmark bookmark, int position) {
                view.showBookmarkDetail(bookmark, position);
            }
        });

        wotdAdapter = new WordOfTheDayAdapter(context, wotdList);
        wotdAdapter.setOnWotdClickListener(new WordOfTheDayAdapter.OnWordOfTheDayClickListener() {
            @Override
            public void onWordOfTheDayClick(WordOfTheDay wotd, int position) {
                view.showWordOfTheDayDetail(wotd, position);
            }
        });
    }

    public void refreshDictionaryBookmarks() {
        final int limit = 5;
        // Replaces the whole list with a fresh first page, so items added by
        // loadMoreDictionaryBookmarks disappear until they are loaded again.
        dictionaryBookmarks = dictionaryBookmarkRepo.getBookmarks(limit, null);
        dictionaryAdapter.setBookmarks(dictionaryBookmarks);
        dictionaryAdapter.notifyDataSetChanged();
        dictionaryCountText.set(TextHelper.formatCount(dictionaryBookmarkRepo.getBookmarkCount()));
    }

    public void refreshWotd() {
        final int limit = 5;
        wotdList = wotdRepo.getWordsBeforeLanguage(limit, null);
        wotdAdapter.setWotds(wotdList);
        wotdAdapter.notifyDataSetChanged();
        wotdCountText.set(TextHelper.formatCount(wotdRepo.getTotalCount()));
    }

    /**
     * Keeps, in order, only the shown bookmarks whose dictionary is still bookmarked, and fetches
     * no replacements. For example, five shown items with one unbookmarked on the detail screen
     * leave four. If anything throws, including a null list, it is only printed and the later
     * steps are skipped.
     */
    public void filterDictionaryBookmarks() {
        try {
            List<DictionaryBookmark> updatedBookmarks = new ArrayList<>();
            for (DictionaryBookmark bookmark : dictionaryBookmarks) {
                if (dictionaryBookmarkRepo.isBookmarked(bookmark.getDictionary())) {
                    updatedBookmarks.add(bookmark);
                }
            }

            dictionaryAdapter.setBookmarks(updatedBookmarks);
            dictionaryAdapter.notifyDataSetChanged();
            dictionaryBookmarks = updatedBookmarks;
            dictionaryCountText.set(TextHelper.formatCount(dictionaryBookmarkRepo.getBookmarkCount()));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void filterWotd() {
        try {
            List<WordOfTheDay> updatedWotdList = new ArrayList<>();
            for (WordOfTheDay wotd : wotdList) {
                // Favorite status decides membership here, the way isBookmarked does for
                // dictionaries.
                if (wotdRepo.isWordFavorited(wotd)) {
                    updatedWotdList.add(wotd);
                }
            }
            wotdAdapter.setWotds(updatedWotdList);
            wotdAdapter.notifyDataSetChanged();
            wotdList = updatedWotdList;
            wotdCountText.set(TextHelper.formatCount(wotdRepo.getTotalCount()));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void loadMoreDictionaryBookmarks() {
        if (dictionaryBookmarks == null) {
            dictionaryBookmarks = new ArrayList<>();
        }
        final int limit = 5;
        // The cursor is the last shown item's bookmark id minus one, so a last id of 42 gives 41.
        // An empty list starts from 0.
        long lastBookmarkId = 0;
        if (dictionaryBookmarks.size() > 0) {
            DictionaryBookmark lastItem = dictionaryBookmarks.get(dictionaryBookmarks.size() - 1);
            lastBookmarkId = lastItem.getBookmarkId() - 1;
        }

        List<DictionaryBookmark> bookmarks = dictionaryBookmarkRepo.getBookmarksAfter(
                lastBookmarkId,
                limit,
                null);

        // A null result leaves the list alone. Both null and an empty page show the end-of-list
        // message, anchored on the view's root.
        if (bookmarks != null) {
            dictionaryBookmarks.addAll(bookmarks);
            dictionaryAdapter.setBookmarks(dictionaryBookmarks);
            dictionaryAdapter.notifyDataSetChanged();
        }

        if (bookmarks == null || bookmarks.size() == 0) {
            Snackbar.make(view.getView(), context.getString(
                    R.string.msg_download_more_dictionaries_finish), Snackbar.LENGTH_SHORT)
                    .show();
        }
    }

    public void loadMoreWotd() {
        if (wotdList == null) {
            wotdList = new ArrayList<>();
        }
        final int limit = 5;
        long startWotdId = 0;
        if (wotdList.size() > 0) {
            WordOfTheDay startWotd = wotdList.get(wotdList.size() - 1);
            // Uses the same cursor rule as dictionary bookmarks, based on the last shown word's
            // bookmark id.
            startWotdId = startWotd.getBookmarkId() - 1;
        }

        List<WordOfTheDay> moreWotd = wotdRepo.getWordsForLanguage(
                startWotdId,
                limit,
                null);

        if (moreWotd != null) {
            wotdList.addAll(moreWotd);
            wotdAdapter.setWotds(wotdList);
            wotdAdapter.notifyDataSetChanged();
        }

        if (moreWotd == null || moreWotd.size() == 0) {
            Snackbar.make(view.getView(), context.getString(
                    R.string.msg_download_more_dictionaries_finish), Snackbar.LENGTH_SHORT)
                    .show();
        }
    }

    public DictionaryBookmarkAdapter getDictionaryAdapter() {
        return dictionaryAdapter;
    }

    public WordOfTheDayAdapter getWotdAdapter() {
        return wotdAdapter;
    }
}
