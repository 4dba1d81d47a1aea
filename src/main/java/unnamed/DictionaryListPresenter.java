/*
 * Presenter of the dictionary list screen; it runs two kinds of background work as AsyncTasks.
 * Text typed into the auto-complete field reaches triggerSearch, which cancels any running
 * SearchTask and starts a new one; its results are published as KeyValue pairs through the
 * dictionaries field. Picking a suggestion rebuilds a Dictionary from the pair and loads a
 * 25-entry page near it with LoadPageTask. That task then asks the view to show the list and,
 * unless it is a refresh, the chosen entry. saveRecentWord records viewed words and broadcasts the
 * change, with a one-shot flag that skips the next save.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.databinding.ObservableField;
import android.os.AsyncTask;

import com.altemex.learningenglish.data.model.Dictionary;
import com.altemex.learningenglish.data.model.KeyValue;
import com.altemex.learningenglish.widget.CustomAutoCompleteTextView;

import java.util.ArrayList;
import java.util.List;

public class DictionaryListPresenter implements DictionaryContract.DictionaryPresenter {
    public ObservableField<String> searchQuery;
    /**
     * Receives the List<KeyValue> built by SearchTask, not Dictionary objects.
     */
    public ObservableField<List> dictionaries;
    /**
     * Set to the listener built in initialize, which the binding hands to the auto-complete
     * widget.
     */
    public ObservableField<CustomAutoCompleteTextView.FilterListener> suggestions;
    private DictionaryRepository repository;
    private DictionaryContract.DictionaryView view;
    private Context context;
    private DictionarySearcher searcher;
    /**
     * One-shot flag: when true, the next saveRecentWord call only clears it and saves nothing.
     */
    private boolean ignoreNextSave = false;
    /**
     * Latest search, kept so that a newer query can cancel it.
     */
    private SearchTask searchTask = null;

    public DictionaryListPresenter(Context context, DictionaryContract.DictionaryView view) {
        this.context = context;
        this.view = view;

        initialize();
    }

    private void initialize() {
        repository = DictionaryRepository.getInstance();
        searcher = new DictionarySearcher(context);

        // Connects the auto-complete widget to this presenter: each filter request starts a search
        // and each picked suggestion opens that word's page.
        CustomAutoCompleteTextView.FilterListener filterListener = new CustomAutoCompleteTextView.FilterListener() {
            @Override
            public void onFilterText(String query) {
                triggerSearch(query);
            }

            @Override
            public void onItemSelected(KeyValue value) {
                Dictionary dictionary = new Dictionary();
                // The key is parsed as a long id; a non-numeric key makes Long.parseLong throw
                // NumberFormatException.
                dictionary.setDictId(Long.parseLong(value.getKey()));
                dictionary.setName(value.getValue());

                loadDictionaryPage(dictionary);
            }
        };

        searchQuery = new ObservableField<>();
        dictionaries = new ObservableField<>();
        // suggestions starts out holding the listener, while the other two fields start empty.
        suggestions = new ObservableField<>(filterListener);
    }
    @Override
    public void onShown() {
        // Resumes and pauses the searcher along with the screen's visibility.
        if(searcher != null)
            searcher.resume();
    }

    @Override
    public void onHidden() {
        if(searcher != null)
            searcher.pause();
    }

    /**
     * Normal load: the page starts one entry before the word, and the word itself is shown after
     * the list.
     */
    public void loadDictionaryPage(Dictionary dictionary) {
        DictionaryTaskParams params = new DictionaryTaskParams();
        params.setDictionary(dictionary);
        params.setRefresh(false);

        new LoadPageTask().execute(new DictionaryTaskParams[]{params});
    }

    public void search(String text) {
        searcher.search(text);
    }

    /**
     * Refresh load: the page starts at the given id and only the list is updated.
     */
    public void refreshDictionaryPage(Dictionary dictionary) {
        DictionaryTaskParams params = new DictionaryTaskParams();
        params.setDictionary(dictionary);
        params.setRefresh(true);

        new LoadPageTask().execute(new DictionaryTaskParams[]{params});
    }

    private void triggerSearch(String query) {
        // cancel(true) may interrupt the running search, and a cancelled AsyncTask skips
        // onPostExecute, so only the latest query publishes suggestions.
        if(searchTask != null)
            searchTask.cancel(true);

        searchTask = new SearchTask();
        searchTask.execute(new String[]{query});
    }

    public void setIgnoreNextSave(boolean ignore) {
        this.ignoreNextSave = ignore;
    }

    /**
     * Exceptions from the repository or the broadcast are printed and dropped, so a failed save
     * never reaches the caller.
     */
    public void saveRecentWord(Dictionary dictionary) {
        try {
            if (ignoreNextSave) {
                ignoreNextSave = false;
            } else {
                this.repository.addRecentWord(dictionary);

                // The broadcast only announces a change through its action string and carries no
                // extras.
                Intent intent = new Intent();
                intent.setAction("notify_recent_word_changed");
                context.sendBroadcast(intent);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void finish() {
        view.goBack();
    }

    /**
     * Raw AsyncTask, so parameters and results are Object and are cast into the typed helper
     * methods.
     */
    class SearchTask extends AsyncTask {
        protected List<Dictionary> searchInBackground(String... params) {
            List<Dictionary> dictionaries = null;
            String query = params[0];

            if (query != null) {
                // Normalises the query, e.g. "  Apple " becomes "apple", before the repository
                // search; a null query skips the search and returns null.
                query = query.trim().toLowerCase();

                dictionaries = repository.searchWords(6, query);
            }

            return dictionaries;
        }

        @Override
        protected Object doInBackground(Object[] params) {
            return searchInBackground((String[]) params);
        }

        @Override
        protected void onPostExecute(Object result) {
            onSearchResults((List<Dictionary>) result);
        }

        protected void onSearchResults(List<Dictionary> results) {
            super.onPostExecute(results);

            List<KeyValue> searchKeyValues = new ArrayList<>();
            // A null result keeps the previous suggestions; an empty one publishes an empty list.
            if (results != null) {
                for (Dictionary dictionary : results) {
                    searchKeyValues.add(new KeyValue(TextHelper.toIdString(dictionary.getDictId()), dictionary.getName()));
                }

                dictionaries.set(searchKeyValues);
            }
        }
    }

    class LoadPageTask extends AsyncTask {
        private DictionaryTaskParams params;

        protected List<Dictionary> loadPage(DictionaryTaskParams... dictionaries) {
            List<Dictionary> dictionaries1 = null;
            DictionaryTaskParams params = dictionaries[0];
            if (params != null) {
                // Stored so that onPageLoaded, which runs on the main thread, can tell a refresh
                // from a normal load.
                this.params = params;

                Dictionary dictionary = params.getDictionary();
                if (dictionary != null) {
                    // Start one entry before the selected word so it is included in the page; a
                    // refresh starts after the last loaded word, which is already shown
                    long startId = dictionary.getDictId() > 0 && !params.isRefresh() ? dictionary.getDictId() - 1 : dictionary.getDictId();

                    // Example: id 10 calls getWords(9, 25) (getWords(10, 25) on a refresh), while
                    // id 0 calls getWords(0, 25).

                    dictionaries1 = repository.getWords(startId, 25);
                }
            }
            return dictionaries1;
        }

        @Override
        protected Object doInBackground(Object[] params) {
            return loadPage((DictionaryTaskParams[]) params);
        }

        @Override
        protected void onPostExecute(Object result) {
            onPageLoaded((List<Dictionary>) result);
        }

        protected void onPageLoaded(List<Dictionary> results) {
            super.onPostExecute(results);

            // results is null when no dictionary was given, and the view receives it as is.
            view.showDictionaries(results);

            // On a refresh the currently shown word is left in place.
            if (!this.params.isRefresh())
                view.showDictionary(this.params.getDictionary());
        }
    }

    /**
     * Input for LoadPageTask: the target word and whether the load is a refresh.
     */
    class DictionaryTaskParams {
        private Dictionary dictionary;
        private boolean refresh;

        public boolean isRefresh() {
            return refresh;
        }

        public void setRefresh(boolean refreshing) {
            this.refresh = refreshing;
        }

        public Dictionary getDictionary() {
            return dictionary;
        }

        public void setDictionary(Dictionary dictionary) {
            this.dictionary = dictionary;
        }
    }
}
