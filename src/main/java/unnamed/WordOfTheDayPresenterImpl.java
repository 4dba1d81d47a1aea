/*
 * Presents the word-of-the-day screen. It loads batches of words after a given id in a background
 * AsyncTask, hands them to the view, and resets the chosen word's status. It also drives the
 * search field's suggestions. Text typed into the autocomplete starts a suggestion query in a new
 * task that replaces any earlier one. A picked suggestion is loaded through showWord like any
 * other word. The DictionarySearcher used by searchWords follows the screen's visibility.
 */
package unnamed;

import android.content.Context;
import android.databinding.ObservableField;
import android.os.AsyncTask;

import com.altemex.learningenglish.data.model.KeyValue;
import com.altemex.learningenglish.data.model.WordOfTheDay;
import com.altemex.learningenglish.widget.CustomAutoCompleteTextView;

import java.util.ArrayList;
import java.util.List;

public class WordOfTheDayPresenterImpl implements WordOfTheDayContract.WordOfTheDayPresenter {
    private Context context;
    private WordOfTheDayContract.WordOfTheDayView view;
    private WordOfTheDayRepository dataManager;
    /**
     * Created in initialize, started in onShown and stopped in onHidden.
     */
    private DictionarySearcher wordSearcher;

    public ObservableField<String> searchQuery;
    /**
     * Filled on the UI thread with KeyValue pairs of word id and name for the autocomplete.
     */
    public ObservableField<List> suggestions;
    public ObservableField<CustomAutoCompleteTextView.FilterListener> autoCompleteListener;
    /**
     * Holds the most recent suggestion task, so the next keystroke can cancel it.
     */
    private SuggestionSearchTask searchTask = null;

    public WordOfTheDayPresenterImpl(Context context, WordOfTheDayContract.WordOfTheDayView view){
        this.context = context;
        this.view = view;
        initialize();
    }

    private void initialize() {
        dataManager = WordOfTheDayRepository.getInstance();
        wordSearcher = new DictionarySearcher(context);
        CustomAutoCompleteTextView.FilterListener autoCompleteListener = new CustomAutoCompleteTextView.FilterListener() {
            @Override
            public void onFilterText(String constraint) {
                startSuggestionSearch(constraint);
            }

            @Override
            public void onItemSelected(KeyValue obj) {
                WordOfTheDay wotd = new WordOfTheDay();
                // The key holds the word id as text. A non-numeric key makes parseLong throw
                // NumberFormatException.
                long wordId = Long.parseLong(obj.getKey());
                wotd.setId(wordId);
                wotd.setName(obj.getValue());
                // The word passed on carries only an id and a name, and this same object later
                // gets status 0 and is saved.
                showWord(wotd);
            }
        };

        searchQuery = new ObservableField<>();
        suggestions = new ObservableField<>();
        this.autoCompleteListener = new ObservableField<>(autoCompleteListener);
    }

    @Override
    public void onShown() {
        if(wordSearcher != null){
            wordSearcher.start();
        }
    }

    @Override
    public void onHidden() {
        if(wordSearcher != null){
            wordSearcher.stop();
        }
    }

    /**
     * Runs WotdLoadTask with the load-more flag off. Once the batch is loaded, the selected word
     * itself is also shown.
     */
    public void showWord(WordOfTheDay selectedWord){
        WotdUpdateParams params = new WotdUpdateParams();
        params.setWotd(selectedWord);
        params.setLoadMore(false);
        WotdLoadTask task = new WotdLoadTask();
        // execute runs tasks one after another on AsyncTask's shared background thread, so word
        // loads and suggestion searches queue behind each other.
        task.execute(params);
    }

    public void searchWords(String constraint) {
        // Goes to the DictionarySearcher, separate from the suggestion tasks started by the
        // autocomplete.
        wordSearcher.search(constraint);
    }

    /**
     * Same load as showWord, but with the flag on the selected word is not shown on its own.
     */
    public void loadMore(WordOfTheDay wotd){
        WotdUpdateParams params = new WotdUpdateParams();
        params.setWotd(wotd);
        params.setLoadMore(true);
        WotdLoadTask task = new WotdLoadTask();
        task.execute(params);
    }

    public void retryLoading(){
        // Does no loading; it only asks the view to show its error state.
        view.showError();
    }

    private void startSuggestionSearch(String constraint) {
        if(searchTask != null){
            // A cancelled AsyncTask does not reach onPostExecute, so results for older text never
            // overwrite newer suggestions.
            searchTask.cancel(true);
        }
        searchTask = new SuggestionSearchTask();
        searchTask.execute(constraint);
    }

    /**
     * Carries the word to load, and whether the load is a load more, from the public methods into
     * WotdLoadTask.
     */
    class WotdUpdateParams{
        private boolean loadMore;
        private WordOfTheDay wotd;

        public boolean isLoadMore() {
            return loadMore;
        }

        public void setLoadMore(boolean loadMore) {
            this.loadMore = loadMore;
        }

        public WordOfTheDay getWotd() {
            return wotd;
        }

        public void setWotd(WordOfTheDay wotd) {
            this.wotd = wotd;
        }
    }

    class WotdLoadTask extends AsyncTask<WotdUpdateParams, Void, List<WordOfTheDay>> {
        /**
         * Set on the background thread in loadWotdBatch and read in publishResult on the UI
         * thread. AsyncTask makes the background writes visible to onPostExecute.
         */
        private WotdUpdateParams params;

        @Override
        protected List<WordOfTheDay> doInBackground(WotdUpdateParams... param) {
            List<WordOfTheDay> result = loadWotdBatch(param);
            return result;
        }

        @Override
        protected void onPostExecute(final List<WordOfTheDay> wotdList) {
            super.onPostExecute(wotdList);
            publishResult(wotdList);
        }

        protected void publishResult(final List<WordOfTheDay> wotdList){
            // The list is null when the params or their word were null.
            view.showWotdList(wotdList);

            if (!params.isLoadMore()) {
                view.showWotd(params.getWotd());
            }

            // Runs for both loads: the status is set to 0 and saved on the UI thread.
            params.getWotd().setStatus(0);
            dataManager.updateWord(params.getWotd());
        }

        protected List<WordOfTheDay> loadWotdBatch(WotdUpdateParams... param){
            List<WordOfTheDay> wotdList = null;
            // Only the first argument is used. Any extra params passed to execute are ignored.
            WotdUpdateParams wotdUpdateParams = param[0];
            if(wotdUpdateParams != null){
                params = wotdUpdateParams;

                if(params.getWotd() != null){
                    long id = params.getWotd().getId();
                    // Steps back one id for the chosen word, so word 10 queries after 9 and is
                    // listed first; a load more queries after the last word. Ids of 0 or less are
                    // passed unchanged, and 25 words are asked for.
                    if(id > 0 && !params.isLoadMore()){
                        id--;
                    }
                    wotdList = dataManager.getWordsAfter(id, 25);
                }
            }
            return wotdList;
        }

    }

    class SuggestionSearchTask extends AsyncTask<String, Void, List<WordOfTheDay>> {
        @Override
        protected List<WordOfTheDay> doInBackground(String... param) {
            List<WordOfTheDay> queryResults = queryWords(param);
            return queryResults;
        }

        @Override
        protected void onPostExecute(final List<WordOfTheDay> wotdList) {
            super.onPostExecute(wotdList);
            publishSuggestions(wotdList);
        }

        protected void publishSuggestions(final List<WordOfTheDay> wotdList){
            // A new list is built each time, so set always replaces the observable's value and
            // notifies its listeners.
            List<KeyValue> displayList = new ArrayList<>();
            // A null result, such as the one from a null query, leaves the previous suggestions in
            // place.
            if(wotdList != null){
                for(WordOfTheDay wotd:wotdList){
                    displayList.add(new KeyValue(TextHelper.toKeyString(wotd.getId()), wotd.getName()));
                }
                suggestions.set(displayList);
            }
        }

        protected List<WordOfTheDay> queryWords(String... param){
            List<WordOfTheDay> queryResults = null;
            String query = param[0];
            if (query == null) {
                return null;
            }
            // Trimmed and lowercased with the default locale, so "  Apple " is searched as
            // "apple".
            query = query.trim().toLowerCase();
            // The language id is fixed at 6 for every suggestion query.
            int languageId = 6;
            queryResults = dataManager.getWordsByLanguage(languageId, query);
            return queryResults;
        }

    }
}
