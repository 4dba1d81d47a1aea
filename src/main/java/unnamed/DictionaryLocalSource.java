/*
 * Serves dictionary words and definitions from a per-language word database, and keeps bookmarks,
 * notes and recently viewed words in ActiveAndroid tables keyed by the word text. Word queries go
 * through the DAOs of the DictionaryDatabase opened for the current language type. Each returned
 * Dictionary is marked with whether a bookmark row exists for its name under that language.
 * Bookmark and recent-word listings read the ActiveAndroid rows and then resolve each stored word
 * through findWord, so entries absent from the loaded dictionary are dropped. Call reload after
 * the language type changes so the word database matches it.
 */
package unnamed;

import com.activeandroid.query.Delete;
import com.activeandroid.query.Select;
import com.altemex.learningenglish.MSApplication;
import com.altemex.learningenglish.data.model.Dictionary;
import com.altemex.learningenglish.data.model.DictionaryBookmark;
import com.altemex.learningenglish.data.model.DictionaryDetail;
import com.altemex.learningenglish.data.model.RecentWord;
import com.altemex.learningenglish.data.model.database.DictionaryBookmarkDatabase;
import com.altemex.learningenglish.data.model.database.DictionaryNoteDatabase;
import com.altemex.learningenglish.data.model.database.RecentWordDatabase;
import com.altemex.learningenglish.utils.database.entity.MsDictAllWords;
import com.altemex.learningenglish.utils.database.entity.MsDictDetail;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class DictionaryLocalSource extends BaseLanguageManager implements DictionarySource {

    /**
     * Lazily created shared instance; getInstance builds it on the first call and returns the same
     * object afterwards.
     */
    public static DictionaryLocalSource instance = null;
    private PreferenceHelper preferences;
    private Gson helper;
    /**
     * Opened for the language type current at construction; reload releases it and opens a new
     * one.
     */
    private DictionaryDatabase dictionaryDatabase;

    public static DictionaryLocalSource getInstance() {
        if (instance == null) {
            instance = new DictionaryLocalSource();
        }
        return instance;
    }

    public DictionaryLocalSource() {
        preferences = PreferenceHelper.getInstance();
        helper = new Gson();
        // getLanguageType reads the preference at this moment, so a later language change only
        // takes effect for word queries after reload.
        dictionaryDatabase = new DictionaryDatabase(MSApplication.getAppContext(), getLanguageType());
    }

    /**
     * Paged prefix search: the DAO receives the filter, the id to continue from and the page size,
     * and each row becomes a Dictionary. isBookmarked runs one query per word, so a page of 20
     * words issues 20 extra selects.
     */
    @Override
    public List<Dictionary> searchWordsAfter(long wordDictId, int storyPerPage, String filter) {
        List<Dictionary> dictionaries = new ArrayList<>();
        List<MsDictAllWords> words = dictionaryDatabase.getWordDao().searchWordsByPrefixAfterId(
                filter, wordDictId, storyPerPage);
        // A null DAO result yields an empty list rather than null, so callers can iterate without
        // a check.
        if (words != null) {
            for (MsDictAllWords msWord : words) {
                Dictionary dictionary = new Dictionary();
                dictionary.setName(msWord.getWord());
                dictionary.setDictId(msWord.getWordId());
                dictionary.setAddedToBookmark(isBookmarked(dictionary));
                dictionaries.add(dictionary);
            }
        }
        return dictionaries;
    }

    /**
     * Unfiltered paging: returns up to storyPerPage words after wordDictId, as the word DAO
     * selects them, mapped the same way as the search methods.
     */
    @Override
    public List<Dictionary> getWords(long wordDictId, int storyPerPage) {
        List<Dictionary> dictionaries = new ArrayList<>();
        List<MsDictAllWords> words = dictionaryDatabase.getWordDao().findWordsAfterId(wordDictId, storyPerPage);
        if (words != null) {
            for (MsDictAllWords msWord : words) {
                Dictionary dictionary = new Dictionary();
                dictionary.setName(msWord.getWord());
                dictionary.setDictId(msWord.getWordId());
                dictionary.setAddedToBookmark(isBookmarked(dictionary));
                dictionaries.add(dictionary);
            }
        }
        return dictionaries;
    }

    /**
     * First page of a prefix search; searchWordsAfter takes the same filter plus a word id to
     * continue from.
     */
    @Override
    public List<Dictionary> searchWords(int storyPerPage, String filter) {
        List<Dictionary> dictionaries = new ArrayList<>();
        List<MsDictAllWords> words = dictionaryDatabase.getWordDao().searchWordsByPrefix(filter, storyPerPage);
        if (words != null) {
            for (MsDictAllWords msWord : words) {
                Dictionary dictionary = new Dictionary();
                dictionary.setName(msWord.getWord());
                dictionary.setDictId(msWord.getWordId());
                dictionary.setAddedToBookmark(isBookmarked(dictionary));
                dictionaries.add(dictionary);
            }
        }
        return dictionaries;
    }

    /**
     * Exact lookup on the lowercased word, so "Apple" and "apple" find the same row. Null input or
     * no match returns null.
     */
    @Override
    public Dictionary findWord(String word) {
        Dictionary dictionary = null;
        if(word != null) {
            // Only the query is lowercased; the name set on the result, and later stored in
            // bookmarks, notes and recent words, keeps the case the database returns.
            word = word.toLowerCase();
            MsDictAllWords msDictAllWords = dictionaryDatabase.getWordDao().findWord(word);
            if (msDictAllWords != null) {
                dictionary = new Dictionary();
                dictionary.setName(msDictAllWords.getWord());
                dictionary.setDictId(msDictAllWords.getWordId());
                dictionary.setAddedToBookmark(isBookmarked(dictionary));
            }
        }
        return dictionary;
    }

    /**
     * Copies every detail row for the word id (detail id, word id, type, definition) into
     * DictionaryDetail objects; a word with no rows gives an empty list.
     */
    @Override
    public List<DictionaryDetail> getDetails(long wordDictId) {
        List<DictionaryDetail> details = new ArrayList<>();
        List<MsDictDetail> msDictDetails = dictionaryDatabase.getDetailDao().findDetailsByWordId(wordDictId);
        if (msDictDetails != null) {
            for (MsDictDetail temp : msDictDetails) {
                DictionaryDetail detail = new DictionaryDetail();
                detail.setDictDetailId(temp.getWordDetailId());
                detail.setDictId(temp.getWordId());
                detail.setType(temp.getType());
                detail.setDefinition(temp.getDefinition());
                details.add(detail);
            }
        }
        return details;
    }

    /**
     * Reads bookmark rows with id at most bookmarkId, newest create_date first, up to limit rows,
     * then resolves each word. Skipped words can leave a page short: limit 20 with 3 unresolved
     * words yields 17.
     */
    @Override
    public List<DictionaryBookmark> getBookmarksAfter(long bookmarkId, int limit, String filter) {
        List<DictionaryBookmark> bookmarks = new ArrayList<>();
        List<DictionaryBookmarkDatabase> databases = new Select().from(DictionaryBookmarkDatabase.class)
                .where("id<=?", bookmarkId).orderBy("create_date desc").limit(limit).execute();
        if(databases != null) {
            for (DictionaryBookmarkDatabase database: databases) {
                Dictionary dictionary = findWord(database.getWord());
                // the word may be missing from the currently loaded dictionary
                if (dictionary == null) {
                    continue;
                }
                // Set directly instead of queried, since the row being read is itself the
                // bookmark.
                dictionary.setAddedToBookmark(true);
                DictionaryBookmark bookmark = new DictionaryBookmark();
                bookmark.setDictionary(dictionary);
                bookmark.setBookmarkDate(database.getCreateDate());
                // Exposes the row id, which is the value getBookmarksAfter compares against in its
                // id<=? condition.
                bookmark.setBookmarkId(database.getId());
                bookmarks.add(bookmark);
            }
        }
        return bookmarks;
    }

    /**
     * Newest bookmarks first, up to storyPerPage rows. The query has no language condition, so a
     * row saved under another language type appears only if findWord resolves its word in the
     * loaded dictionary.
     */
    @Override
    public List<DictionaryBookmark> getBookmarks(int storyPerPage, String filter) {
        List<DictionaryBookmark> bookmarks = new ArrayList<>();
        List<DictionaryBookmarkDatabase> databases = new Select().from(DictionaryBookmarkDatabase.class)
                .orderBy("create_date desc").limit(storyPerPage).execute();
        if(databases != null) {
            for (DictionaryBookmarkDatabase database: databases) {
                Dictionary dictionary = findWord(database.getWord());
                // the word may be missing from the currently loaded dictionary
                if (dictionary == null) {
                    continue;
                }
                dictionary.setAddedToBookmark(true);
                DictionaryBookmark bookmark = new DictionaryBookmark();
                bookmark.setDictionary(dictionary);
                bookmark.setBookmarkDate(database.getCreateDate());
                bookmark.setBookmarkId(database.getId());
                bookmarks.add(bookmark);
            }
        }
        return bookmarks;
    }

    /**
     * Counts every bookmark row, with no language condition.
     */
    @Override
    public int getBookmarkCount() {
        return new Select().from(DictionaryBookmarkDatabase.class).count();
    }

    /**
     * Inserts a new row stamped with the current time and language type without checking
     * isBookmarked, so two calls store two rows. removeBookmark deletes all matching rows
     * together.
     */
    @Override
    public Dictionary addBookmark(Dictionary word) {
        DictionaryBookmarkDatabase bookmarkDatabase = new DictionaryBookmarkDatabase();
        bookmarkDatabase.setCreateDate(new Date());
        bookmarkDatabase.setLangType(getLanguageType());
        bookmarkDatabase.setWord(word.getName());
        bookmarkDatabase.save();
        word.setAddedToBookmark(true);
        return word;
    }

    /**
     * True when at least one row matches both the word name and the current language type;
     * executeSingle fetches only the first match.
     */
    @Override
    public boolean isBookmarked(Dictionary word) {
        DictionaryBookmarkDatabase bookmarkDatabase = new Select().from(DictionaryBookmarkDatabase.class)
                .where("word=?", word.getName()).and("lang_type=?", getLanguageType()).executeSingle();
        return bookmarkDatabase != null;
    }

    /**
     * Deletes every row for this name under the current language type, clears the flag on the
     * passed object and returns that same object.
     */
    @Override
    public Dictionary removeBookmark(Dictionary word) {
        new Delete().from(DictionaryBookmarkDatabase.class).where("word=?", word.getName())
                .and("lang_type=?", getLanguageType()).execute();
        word.setAddedToBookmark(false);
        return word;
    }

    @Override
    public Dictionary addNote(Dictionary word, String note) {
        // One note per word and language type: a later save overwrites it.
        DictionaryNoteDatabase database = new Select().from(DictionaryNoteDatabase.class)
                .where("word=?", word.getName()).and("lang_type=?", getLanguageType()).executeSingle();
        if (database == null) {
            database = new DictionaryNoteDatabase();
        }
        // The date is reset on every save, so for an existing note it records the last edit, not
        // the first.
        database.setCreateDate(new Date());
        database.setLangType(getLanguageType());
        database.setWord(word.getName());
        database.setValue(note);
        database.save();
        return word;
    }

    /**
     * Returns the note text saved for the word under the current language type, or null when none
     * exists.
     */
    @Override
    public String getNote(Dictionary word) {
        String note = null;
        DictionaryNoteDatabase database = new Select().from(DictionaryNoteDatabase.class)
                .where("word=?", word.getName()).and("lang_type=?", getLanguageType()).executeSingle();
        if(database != null) {
            note = database.getValue();
        }
        return note;
    }

    /**
     * Same shape as getBookmarksAfter: rows with id at most recentWordId, newest access_date
     * first, up to storyPerPage, unresolved words dropped, and the bookmark flag looked up for
     * each entry.
     */
    @Override
    public List<RecentWord> getRecentWords(long recentWordId, int storyPerPage) {
        List<RecentWord> recentWords = new ArrayList<>();
        List<RecentWordDatabase> databases = new Select().from(RecentWordDatabase.class)
                .where("id<=?", recentWordId).orderBy("access_date desc").limit(storyPerPage).execute();
        if(databases != null) {
            for(RecentWordDatabase database: databases) {
                Dictionary dictionary = findWord(database.getWord());
                if(dictionary != null) {
                    dictionary.setAddedToBookmark(isBookmarked(dictionary));
                    RecentWord recentWord = new RecentWord();
                    recentWord.setDictionary(dictionary);
                    recentWord.setAccessDate(database.getAccessDate());
                    recentWord.setRecentWordId(database.getId());
                    recentWords.add(recentWord);
                }
            }
        }
        return recentWords;
    }

    /**
     * First page of recent words: newest access_date first, with no id bound and the same
     * per-entry resolution as getRecentWords.
     */
    @Override
    public List<RecentWord> getRecentWordsPage(int storyPerPage, String languageType) {
        List<RecentWord> recentWords = new ArrayList<>();
        List<RecentWordDatabase> databases = new Select().from(RecentWordDatabase.class)
                .orderBy("access_date desc").limit(storyPerPage).execute();
        if(databases != null) {
            for(RecentWordDatabase database: databases) {
                Dictionary dictionary = findWord(database.getWord());
                if(dictionary != null) {
                    dictionary.setAddedToBookmark(isBookmarked(dictionary));
                    RecentWord recentWord = new RecentWord();
                    recentWord.setDictionary(dictionary);
                    recentWord.setAccessDate(database.getAccessDate());
                    recentWord.setRecentWordId(database.getId());
                    recentWords.add(recentWord);
                }
            }
        }
        return recentWords;
    }

    /**
     * Inserts a new access row on every call, so a word viewed three times leaves three rows and
     * can show up three times in the recent lists.
     */
    @Override
    public Dictionary addRecentWord(Dictionary word) {
        RecentWordDatabase recentWordDatabase = new RecentWordDatabase();
        recentWordDatabase.setAccessDate(new Date());
        recentWordDatabase.setLangType(getLanguageType());
        recentWordDatabase.setWord(word.getName());
        recentWordDatabase.save();
        return word;
    }

    /**
     * Releases the current word database, if any, and opens one for the language type now stored
     * in preferences. Word lookups keep using the old dictionary until this runs.
     */
    @Override
    public void reload() {
        if(dictionaryDatabase != null) {
            dictionaryDatabase.release();
        }
        dictionaryDatabase = new DictionaryDatabase(MSApplication.getAppContext(), getLanguageType());
    }
}
