/*
 * Declares the dictionary operations: word listing and prefix search with id-based paging, exact
 * lookup, definitions, bookmarks, notes and recent words. In DictionaryLocalSource, the String
 * argument named languageType in the search methods is passed to the word DAO as the prefix
 * filter.
 */
package unnamed;

import com.altemex.learningenglish.data.model.Dictionary;
import com.altemex.learningenglish.data.model.DictionaryBookmark;
import com.altemex.learningenglish.data.model.DictionaryDetail;
import com.altemex.learningenglish.data.model.RecentWord;

import java.util.List;

public interface DictionarySource {
    List<Dictionary> searchWords(int limit, String languageType);
    List<Dictionary> getWords(long wordId, int maxList);
    List<Dictionary> searchWordsAfter(long wordDictId, int maxList, String languageType);
    Dictionary findWord(String word);
    int getBookmarkCount();
    Dictionary addBookmark(Dictionary word);
    Dictionary removeBookmark(Dictionary word);
    boolean isBookmarked(Dictionary word);
    List<RecentWord> getRecentWords(long recentWordId, int maxList);
    List<RecentWord> getRecentWordsPage(int pageCount, String languageType);
    Dictionary addRecentWord(Dictionary word);
    Dictionary addNote(Dictionary word, String note);
    String getNote(Dictionary word);
    List<DictionaryDetail> getDetails(long wordDictId);
    List<DictionaryBookmark> getBookmarks(int pageCount, String languageType);
    List<DictionaryBookmark> getBookmarksAfter(long bookmarkId, int pageCount, String languageType);
    /**
     * Switches the word database to the current language type; call it after the selected language
     * changes.
     */
    void reload();
}
