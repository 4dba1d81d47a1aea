/*
 * Presents one word-of-the-day store that forwards each call to a local source and returns its
 * result unchanged, with no caching or checks of its own. It also declares the upload remote
 * interface and holds a remote source, while every word operation shown goes to the local one.
 * getInstance builds a shared instance from the two implementations' singletons on the first call.
 * The constructor lets other sources be supplied.
 */
package unnamed;

import com.altemex.learningenglish.data.model.WordOfTheDay;

import java.util.List;

public class WordOfTheDayRepository implements WordOfTheDayLocalSource, UploadRemoteDataSource {

    /**
     * Created by the first getInstance call and returned to every later caller.
     */
    private static volatile WordOfTheDayRepository instance = null;
    private WordOfTheDayLocalSource local;
    private UploadRemoteDataSource remote;

    public WordOfTheDayRepository(WordOfTheDayLocalSource localDataSource, UploadRemoteDataSource remoteDataSource) {
        this.local = localDataSource;
        this.remote = remoteDataSource;
    }

    public static WordOfTheDayRepository getInstance() {
        if (instance == null) {
            instance = new WordOfTheDayRepository(
                    WordOfTheDayLocalDataSourceImpl.getInstance(), UploadRemoteDataSourceImpl.getInstance());
        }
        return instance;
    }

    /**
     * Parameter names differ from the interface's wordId and maxList, but the values pass through
     * in the same order.
     */
    @Override
    public List<WordOfTheDay> getWords(long currentWordId, int storyPerPage) {
        return local.getWords(currentWordId, storyPerPage);
    }

    /**
     * The int argument fills the interface's currentPage slot, so the local source receives it as
     * a page number despite its name here.
     */
    @Override
    public List<WordOfTheDay> getWordsByPage(int storyPerPage) {
        return local.getWordsByPage(storyPerPage);
    }

    /**
     * Same as getWordsByPage, with the language type added as the second argument.
     */
    @Override
    public List<WordOfTheDay> getWordsByLanguage(int storyPerPage, String languageType) {
        return local.getWordsByLanguage(storyPerPage, languageType);
    }

    @Override
    public List<WordOfTheDay> getWordsAfter(long currentWordId, int storyPerPage) {
        return local.getWordsAfter(currentWordId, storyPerPage);
    }

    @Override
    public WordOfTheDay getWord(long wordId) {
        return local.getWord(wordId);
    }

    @Override
    public int getCount() {
        return local.getCount();
    }

    @Override
    public WordOfTheDay saveWord(WordOfTheDay word) {
        return local.saveWord(word);
    }

    @Override
    public WordOfTheDay updateWord(WordOfTheDay word) {
        return local.updateWord(word);
    }

    @Override
    public boolean isWordExists(String word) {
        return local.isWordExists(word);
    }

    /**
     * Passes the id, the page size and the language type in the interface's order.
     */
    @Override
    public List<WordOfTheDay> getWordsForLanguage(long currentWordId, int storyPerPage, String languageType) {
        return local.getWordsForLanguage(currentWordId, storyPerPage, languageType);
    }

    @Override
    public List<WordOfTheDay> getWordsBeforeLanguage(int storyPerPage, String languageType) {
        return local.getWordsBeforeLanguage(storyPerPage, languageType);
    }

    @Override
    public int getTotalCount() {
        return local.getTotalCount();
    }

    /**
     * Returns whatever the local source returns for the deleted word.
     */
    @Override
    public WordOfTheDay deleteWord(WordOfTheDay word) {
        return local.deleteWord(word);
    }

    @Override
    public boolean isWordFavorited(WordOfTheDay word) {
        return local.isWordFavorited(word);
    }

    /**
     * Returns the local source's result for the word that was marked as read.
     */
    @Override
    public WordOfTheDay markAsRead(WordOfTheDay word) {
        return local.markAsRead(word);
    }
}
