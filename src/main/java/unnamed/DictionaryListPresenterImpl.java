/*
 * Loads dictionary entries in pages of 25 on a background AsyncTask and feeds them to a
 * DictionaryAdapter it owns. A fetch with last id 0 replaces the list and scrolls to the top. Any
 * other id appends the page after that cursor and scrolls to the new rows. Each new fetch cancels
 * the previous task, and the task shows and hides the host activity's progress around the load.
 * Observable fields carry the loading flag and the initial letter of the top visible row to the
 * bound layout.
 */
package unnamed;

import android.content.Context;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.os.AsyncTask;


import com.altemex.learningenglish.data.model.Dictionary;
import com.altemex.learningenglish.screen.maindictionary.MSMainDictionaryActivity;

import java.util.ArrayList;
import java.util.List;

public class DictionaryListPresenterImpl implements DictionaryListContract.DictionaryListPresenter {

    private DictionaryListContract.DictionaryListView view;

    private Context context;

    private DictionaryRepository dictionaryRepository;

    private FetchTask searchTask;

    private List<Dictionary> dictionaryList;

    public ObservableField<Dictionary> dictionaries;

    public ObservableField<String> initialLetter;

    public ObservableBoolean loading;

    public DictionaryAdapter adapter;

    public DictionaryListPresenterImpl(Context context, DictionaryListContract.DictionaryListView view) {
        this.context = context;
        this.view = view;

        // Runs at construction, so creating the presenter at once starts an unfiltered first page.
        init();
    }

    @Override
    public void onShown() {

    }

    @Override
    public void onHidden() {

    }

    public void search(String searchText) {
        fetchDictionaries(0, searchText);
    }

    public void loadMore(String searchText) {
        Dictionary lastDictionary = adapter.getLastDictionary();
        // The last loaded entry's id is the cursor; with an empty list it is 0, which the task
        // treats as a fresh search and so replaces the list instead of appending.
        long lastWordId = lastDictionary != null ? lastDictionary.getDictId() : 0;

        fetchDictionaries(lastWordId, searchText);
    }

    private void init() {
        dictionaryRepository = DictionaryRepository.getInstance();

        dictionaries = new ObservableField<>();
        initialLetter = new ObservableField<>();
        loading = new ObservableBoolean(false);

        dictionaryList = new ArrayList<>();
        // The adapter shares dictionaryList by reference until a fresh result replaces it.
        adapter = new DictionaryAdapter(context, dictionaryList);
        adapter.setOnItemClickListener(new DictionaryAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(Dictionary dictionary, int position) {
                view.onDictionaryClick(dictionary, position);
            }
        });

        fetchDictionaries(0, null);
    }

    private void fetchDictionaries(long lastId, String searchText) {
        try {
            FetchParams params = new FetchParams();
            params.setLastId(lastId);
            params.setQuery(searchText);

            // Only the latest request may deliver results
            if (searchTask != null) {
                // cancel(true) may interrupt the running background work, and a cancelled
                // AsyncTask skips onPostExecute, so its page is dropped.
                searchTask.cancel(true);
            }

            searchTask = new FetchTask();
            searchTask.execute(params);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    class FetchParams {
        private long lastId;

        private String query;

        public String getQuery() {
            return query;
        }

        public void setQuery(String query) {
            this.query = query;
        }

        public long getLastId() {
            return lastId;
        }

        public void setLastId(long lastId) {
            this.lastId = lastId;
        }
    }

    public void onItemVisible(int position) {
        try {
            // A failed lookup is printed and leaves the letter unchanged.
            if(position >= 0 && position <= dictionaryList.size()) {
                Dictionary firstDictionary = dictionaryList.get(position);
                initialLetter.set(firstDictionary != null ? firstDictionary.getName().substring(0, 1) : null);
            }

        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    class FetchTask extends AsyncTask<FetchParams, Integer, List<Dictionary>> {

        private FetchParams params;

        protected void onDictionariesLoaded(List<Dictionary> dictionaries) {
            super.onPostExecute(dictionaries);

            // A last id of 0 means a fresh search, otherwise the page is appended
            if(params.getLastId() == 0) {
                // The returned list becomes the shared list, so later pages are appended to it.
                dictionaryList = dictionaries;
            } else {
                for (Dictionary item : dictionaries) {
                    dictionaryList.add(item);
                }
            }

            adapter.setDictionaries(dictionaryList);
            adapter.notifyDataSetChanged();

            ((MSMainDictionaryActivity) context).hideProgress();
            loading.set(false);

            if (params.getLastId() == 0) {
                view.scrollToTop();

                return;
            }

            // Passes the index of the first new row: 25 rows plus a page of 25 gives 50 - 25 = 25.
            view.scrollToLoadedPosition(adapter.getItemCount() - dictionaries.size());
        }

        protected List<Dictionary> fetchInBackground(FetchParams... params) {
            // Stores the parameters so onPostExecute can tell a fresh fetch from an append.
            this.params = params[0];

            if (this.params.getQuery() == null || "".equals(this.params.getQuery())) {
                // A null or empty query lists words after the cursor; otherwise the trimmed query
                // is searched after it.
                return dictionaryRepository.getWords(this.params.getLastId(), 25);
            }

            return dictionaryRepository.searchWordsAfter(this.params.getLastId(), 25, this.params.getQuery().trim());
        }

        @Override
        protected List<Dictionary> doInBackground(FetchParams... params) {
            return fetchInBackground(params);
        }

        @Override
        protected void onPostExecute(List<Dictionary> dictionaries) {
            onDictionariesLoaded(dictionaries);
        }

        @Override
        protected void onPreExecute() {
            // Runs on the UI thread before the fetch; the context must be MSMainDictionaryActivity
            // for the progress calls here and on completion.
            super.onPreExecute();

            ((MSMainDictionaryActivity) context).showProgress();
            loading.set(true);
        }
    }

    public void saveBookmarks() {
        try {
            for (Dictionary dict : adapter.getDictionaries()) {
                // Re-reads each loaded entry's bookmark state from the repository, since a detail
                // screen may have changed it.
                dict.setAddedToBookmark(dictionaryRepository.isBookmarked(dict));
            }

            adapter.notifyDataSetChanged();

        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public DictionaryAdapter getAdapter() {
        return this.adapter;
    }
}
