/*
 * Singleton facade that routes dictionary work by source. Lookup, search, paging, details,
 * bookmarks, notes, recent words and reload go to localSource and return its results directly.
 * getWordOfTheDay and translate go to remoteSource and return its Rx Observables. No method adds
 * caching, merging or fallback between the two sources, so behaviour on empty, null or failing
 * input is whatever the chosen source does.
 */
package unnamed;

import com.altemex.learningenglish.data.model.Dictionary;
import com.altemex.learningenglish.data.model.DictionaryBookmark;
import com.altemex.learningenglish.data.model.DictionaryDetail;
import com.altemex.learningenglish.data.model.RecentWord;
import com.altemex.learningenglish.data.source.remote.request.GetWordOfTheDayRequest;
import com.altemex.learningenglish.data.source.remote.response.GetWordOfTheDayResponse;

import java.util.List;
import java.util.Map;

import retrofit2.http.HeaderMap;
import rx.Observable;

public class DictionaryRepository implements DictionarySource, WordOfTheDayRemoteDataSource {

  private DictionarySource localSource;
  private WordOfTheDayRemoteDataSource remoteSource;
  private static volatile DictionaryRepository instance;

  /**
   * The public constructor accepts any pair of sources, while getInstance always builds its own
   * from the two singleton implementations.
   */
  public DictionaryRepository(DictionarySource localSource, WordOfTheDayRemoteDataSource remoteSource) {
    this.localSource = localSource;
    this.remoteSource = remoteSource;
  }

  /**
   * The first call creates the instance from DictionaryLocalSource and
   * WordOfTheDayRemoteDataSourceImpl, and later calls return the cached object.
   */
  public static DictionaryRepository getInstance() {
    if (instance == null) {
      instance = new DictionaryRepository(
              DictionaryLocalSource.getInstance(),
              WordOfTheDayRemoteDataSourceImpl.getInstance());
    }
    return instance;
  }


  @Override
  public Dictionary findWord(String word) {
    return localSource.findWord(word);
  }

  @Override
  public List<Dictionary> searchWordsAfter(long timestamp, int pageSize, String query) {
    return localSource.searchWordsAfter(timestamp, pageSize, query);
  }

  @Override
  public List<Dictionary> getWords(long position, int pageSize) {
    return localSource.getWords(position, pageSize);
  }

  @Override
  public List<Dictionary> searchWords(int position, String query) {
    return localSource.searchWords(position, query);
  }

  @Override
  public List<DictionaryDetail> getDetails(long entryId) {
    return localSource.getDetails(entryId);
  }

  @Override
  public List<DictionaryBookmark> getBookmarksAfter(long position, int pageSize, String query) {
    return localSource.getBookmarksAfter(position, pageSize, query);
  }

  @Override
  public List<DictionaryBookmark> getBookmarks(int position, String query) {
    return localSource.getBookmarks(position, query);
  }

  @Override
  public int getBookmarkCount() {
    return localSource.getBookmarkCount();
  }

  @Override
  public Dictionary addBookmark(Dictionary dictionary) {
    return localSource.addBookmark(dictionary);
  }

  @Override
  public boolean isBookmarked(Dictionary dictionary) {
    return localSource.isBookmarked(dictionary);
  }

  @Override
  public Dictionary removeBookmark(Dictionary dictionary) {
    return localSource.removeBookmark(dictionary);
  }

  @Override
  public Dictionary addNote(Dictionary entry, String note) {
    return localSource.addNote(entry, note);
  }

  @Override
  public String getNote(Dictionary entry) {
    return localSource.getNote(entry);
  }

  @Override
  public Observable<GetWordOfTheDayResponse> getWordOfTheDay(GetWordOfTheDayRequest getWordOfTheDayRequest) {
    // The returned Observable comes straight from remoteSource, so how and when the request
    // runs depends on that object.
    return remoteSource.getWordOfTheDay(getWordOfTheDayRequest);
  }

  @Override
  public Observable<String> translate(@HeaderMap Map<String, String> headerMap) {
    return remoteSource.translate(headerMap);
  }

  @Override
  public List<RecentWord> getRecentWords(long position, int pageSize) {
    return localSource.getRecentWords(position, pageSize);
  }

  @Override
  public List<RecentWord> getRecentWordsPage(int position, String query) {
    return localSource.getRecentWordsPage(position, query);
  }

  @Override
  public Dictionary addRecentWord(Dictionary dictionary) {
    return localSource.addRecentWord(dictionary);
  }

  @Override
  public void reload() {
    localSource.reload();
  }
}
