/*
 * Declares storage for words of the day: paging by id or by page, optionally per language type,
 * single lookup, save, update, delete, existence and favourite checks, marking as read, and two
 * counts. WordOfTheDayRepository implements it by forwarding each call to another implementation.
 */
package unnamed;

import com.altemex.learningenglish.data.model.WordOfTheDay;

import java.util.List;

public interface WordOfTheDayLocalSource {

    List<WordOfTheDay> getWords(long wordId, int maxList);
    List<WordOfTheDay> getWordsByPage(int currentPage);
    List<WordOfTheDay> getWordsByLanguage(int currentPage, String languageType);
    List<WordOfTheDay> getWordsForLanguage(long wordId, int maxList, String languageType);
    List<WordOfTheDay> getWordsBeforeLanguage(int maxList, String languageType);
    List<WordOfTheDay> getWordsAfter(long wordId, int maxList);
    WordOfTheDay getWord(long wordId);
    WordOfTheDay saveWord(WordOfTheDay word);
    WordOfTheDay deleteWord(WordOfTheDay word);
    WordOfTheDay updateWord(WordOfTheDay word);
    boolean isWordExists(String word);
    boolean isWordFavorited(WordOfTheDay word);
    WordOfTheDay markAsRead(WordOfTheDay word);
    int getCount();
    int getTotalCount();
}
