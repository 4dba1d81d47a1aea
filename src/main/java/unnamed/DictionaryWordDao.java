/*
 * Lookups over dictionary words: an exact match, plus prefix or id-ordered pages that continue
 * after a given word id.
 */
package unnamed;

import com.altemex.learningenglish.utils.database.entity.MsDictAllWords;

import java.util.List;

public interface DictionaryWordDao {
    MsDictAllWords findWord(String word);
    List<MsDictAllWords> searchWordsByPrefix(String prefix, int pageSize);
    List<MsDictAllWords> searchWordsByPrefixAfterId(String prefix, long wordId, int pageSize);
    List<MsDictAllWords> findWordsAfterId(long wordId, int pageSize);
}
