/*
 * Presents a paged list of word-of-the-day entries. On construction it loads the first page from
 * the repository into an adapter whose clicks go to the view. reload, search and loadMore then
 * replace or extend that list. searchQuery is filled with the repository's formatted total count.
 * refreshBookmarks rereads each shown word's bookmark flag and status after the detail screen
 * returns.
 */
package unnamed;

import android.content.Context;
import android.databinding.ObservableField;
import android.support.design.widget.Snackbar;

import com.altemex.learningenglish.R;
import com.altemex.learningenglish.data.model.WordOfTheDay;

import java.util.ArrayList;
import java.util.List;

public class WotdListPresenter implements WotdContract.Presenter {

    private WotdContract.View2 view;
    private Context context;
    private WordOfTheDayRepository repository;
    private WotdAdapter adapter;
    /**
     * After each setWords this is the same list object the adapter holds, so addAll in loadMore is
     * seen by the adapter.
     */
    private List<WordOfTheDay> items;

    public ObservableField<String> searchQuery;

    public WotdListPresenter(Context context, WotdContract.View2 view) {
        this.context = context;
        this.view = view;

        setup();
    }

    @Override
    public void onShown() {

    }

    @Override
    public void onHidden() {

    }

    private void setup() {
        repository = WordOfTheDayRepository.getInstance();
        searchQuery = new ObservableField<>();

        items = new ArrayList<>();
        adapter = new WotdAdapter(context, items);
        adapter.setListener(new WotdAdapter.OnWordClickListener() {
            @Override
            public void onWordClick(WordOfTheDay word, int position) {
                view.showWord(word, position);
            }
        });

        loadWords();
    }

    private void loadWords() {
        // Replaces the current list with the first page, discarding any pages added by loadMore.
        items = repository.getWordsByPage(8);
        adapter.setWords(items);
        adapter.notifyDataSetChanged();
        // Despite its name, searchQuery carries the formatted total word count for display.
        searchQuery.set(TextHelper.formatCount(repository.getCount()));
    }

    public void loadMore() {
        if (items == null) {
            items = new ArrayList<>();
        }

        // Continue below the id of the last loaded word
        List<WordOfTheDay> __items = repository.getWords(items.size() > 0 ? items.get(items.size() - 1).getId().longValue() - 1 : 0, 8);
        if (__items != null) {
            items.addAll(__items);
            adapter.setWords(items);
            adapter.notifyDataSetChanged();
        }

        // The snackbar is anchored on the view's root, shown when the repository returns null or
        // nothing new.
        if (__items == null || __items.size() == 0) {
            Snackbar.make(view.getView(), context.getString(R.string.text_no_more_items), Snackbar.LENGTH_SHORT)
                    .show();
        }
    }

    public void onSearch(String searchText) {
        // Shows the saved words whose name starts with the searched text (the word a notification
        // named).
        if (searchText != null) {
            // A null searchText changes nothing; any other text replaces the list, which drops
            // pages loaded by loadMore.
            items = repository.getWordsByLanguage(8, searchText);
            adapter.setWords(items);
            adapter.notifyDataSetChanged();
        }
    }

    public void refreshBookmarks() {
        try {
            // Makes two repository lookups per shown word. If any of them throws, the exception is
            // printed and no change is notified.
            for (WordOfTheDay word : adapter.getWords()) {
                word.setAddedToBookmark(repository.isWordFavorited(word));
                // Only the status is copied from the stored word; the other fields of the shown
                // object stay as they were.
                WordOfTheDay word_ = repository.getWord(word.getId().longValue());
                if (word_ != null) {
                    word.setStatus(word_.getStatus());
                }
            }
            adapter.notifyDataSetChanged();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Called from the fragment's broadcast receiver; it resets the list to the first page.
     */
    public void reload() {
        loadWords();
    }

    public WotdAdapter getAdapter() {
        return adapter;
    }

}
