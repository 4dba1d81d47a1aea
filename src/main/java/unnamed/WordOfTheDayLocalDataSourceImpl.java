/*
 * Stores words of the day and their bookmarks in two ActiveAndroid tables, converting between
 * WordOfTheDayDatabase rows and WordOfTheDay models with ObjectConverter. Most word queries are
 * limited to the language returned by the inherited getLanguageType(), and saveWord stamps that
 * language on each new row. Bookmark rows hold only a word name, a language and a creation date,
 * so listing them means looking each word up again by name. deleteWord adds a bookmark, markAsRead
 * removes it and isWordFavorited checks for it, all by name and current language.
 */
package unnamed;

import com.activeandroid.query.Delete;
import com.activeandroid.query.Select;
import com.activeandroid.query.Update;
import com.altemex.learningenglish.data.model.WordOfTheDay;
import com.altemex.learningenglish.data.model.database.WOTDBookmarkDatabase;
import com.altemex.learningenglish.data.model.database.WordOfTheDayDatabase;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class WordOfTheDayLocalDataSourceImpl extends BaseLanguageManager implements WordOfTheDayLocalSource {

    /**
     * Created by the first getInstance call and reused afterwards.
     */
    public static WordOfTheDayLocalDataSourceImpl instance;

    public static WordOfTheDayLocalDataSourceImpl getInstance() {
        if (instance == null) {
            instance = new WordOfTheDayLocalDataSourceImpl();
        }
        return instance;
    }

    private PreferenceHelper preferences = PreferenceHelper.getInstance();
    private Gson jsonConverter = new Gson();

    @Override
    public List<WordOfTheDay> getWords(long fromId, int size) {
        List<WordOfTheDay> words = new ArrayList<>();
        // Pages downward from fromId, which is included, within the current language. With ids 10
        // to 20, getWords(15, 3) returns 15, 14 and 13. ActiveAndroid writes ORDER BY before LIMIT
        // in the SQL, whatever order the builder calls come in.
        List<WordOfTheDayDatabase> wordDownloads = new Select().from(WordOfTheDayDatabase.class).where("id<= ?", fromId).and("lang_type= ?", getLanguageType()).limit(size).orderBy("id desc").execute();
        if (wordDownloads != null) {
            for (WordOfTheDayDatabase item : wordDownloads) {
                WordOfTheDay newWord = ObjectConverter.convertObject(item, WordOfTheDay.class);
                newWord.setId(item.getId());
                words.add(newWord);
            }
        }
        return words;
    }

    @Override
    public List<WordOfTheDay> getWordsByPage(int size) {
        List<WordOfTheDay> words = new ArrayList<>();
        // Returns the first page: the size highest ids in the current language.
        List<WordOfTheDayDatabase> wordDownloads = new Select().from(WordOfTheDayDatabase.class).where("lang_type= ?", getLanguageType()).limit(size).orderBy("id desc").execute();
        if (wordDownloads != null) {
            for (WordOfTheDayDatabase item : wordDownloads) {
                WordOfTheDay newWord = ObjectConverter.convertObject(item, WordOfTheDay.class);
                newWord.setId(item.getId());
                words.add(newWord);
            }
        }
        return words;
    }

    @Override
    public List<WordOfTheDay> getWordsByLanguage(int size, String queryText) {
        if (queryText == null) {
            // A null query returns null, not an empty list, so callers must check for it.
            return null;
        }
        String query = queryText.toLowerCase();

        List<WordOfTheDay> words = new ArrayList<>();
        // Matches names that start with the lower-cased text, in any language. For example, "Ap"
        // becomes the pattern "ap%". SQLite LIKE ignores ASCII case, so stored capitals still
        // match.
        List<WordOfTheDayDatabase> wordDownloads = new Select().from(WordOfTheDayDatabase.class).where("name like ?", query + "%").orderBy("id desc").limit(size).execute();
        if (wordDownloads != null) {
            for (WordOfTheDayDatabase item : wordDownloads) {
                WordOfTheDay newWord = ObjectConverter.convertObject(item, WordOfTheDay.class);
                newWord.setId(item.getId());
                words.add(newWord);
            }
        }
        return words;
    }

    @Override
    public List<WordOfTheDay> getWordsAfter(long fromId, int size) {
        List<WordOfTheDay> words = new ArrayList<>();
        // Ascending counterpart of getWords: ids after fromId upward, fromId excluded.
        List<WordOfTheDayDatabase> wordDownloads = new Select().from(WordOfTheDayDatabase.class).where("id> ?", fromId).and("lang_type= ?", getLanguageType()).limit(size).orderBy("id asc").execute();
        if (wordDownloads != null) {
            for (WordOfTheDayDatabase item : wordDownloads) {
                WordOfTheDay newWord = ObjectConverter.convertObject(item, WordOfTheDay.class);
                newWord.setId(item.getId());
                words.add(newWord);
            }
        }
        return words;
    }

    public WordOfTheDay getWordByName(String wordName) {
        WordOfTheDay word = null;
        if (wordName != null) {
            // Names are matched as stored (bookmarks keep the word's own name), regardless of
            // language.
            String name = wordName;
            // When several rows share the name, executeSingle returns just one of them; it returns
            // null when none matches.
            WordOfTheDayDatabase wordDownloadDatabase = new Select().from(WordOfTheDayDatabase.class).where("name = ?", name).executeSingle();
            if (wordDownloadDatabase != null) {
                word = ObjectConverter.convertObject(wordDownloadDatabase, WordOfTheDay.class);
                word.setId(wordDownloadDatabase.getId());
            }
        }
        return word;
    }

    @Override
    public WordOfTheDay getWord(long id) {
        WordOfTheDay word = null;
        // Returns null when no row has this id.
        WordOfTheDayDatabase wordDownloadDatabase = new Select().from(WordOfTheDayDatabase.class).where("id = ?", id).executeSingle();
        if (wordDownloadDatabase != null) {
            word = ObjectConverter.convertObject(wordDownloadDatabase, WordOfTheDay.class);
            word.setId(wordDownloadDatabase.getId());
        }
        return word;
    }

    @Override
    public int getCount() {
        // Counts word rows of every language.
        return new Select().from(WordOfTheDayDatabase.class).count();
    }

    @Override
    public WordOfTheDay saveWord(WordOfTheDay word) {
        WordOfTheDayDatabase wordDownloadDatabase = ObjectConverter.convertObject(word, WordOfTheDayDatabase.class);
        // The current language is stamped before saving so that the language-filtered queries
        // return the new row.
        wordDownloadDatabase.setLangType(getLanguageType());
        // save returns the new row id. It is written back to the model so the model can later be
        // passed to getWord or updateWord.
        Long id = wordDownloadDatabase.save();
        word.setId(id);
        return word;
    }

    @Override
    public WordOfTheDay updateWord(WordOfTheDay word) {
        // Only status is written, matched by id; the model's other fields stay as stored.
        new Update(WordOfTheDayDatabase.class).set("status= ?", word.getStatus()).where("id= ?", word.getId()).execute();
        return word;
    }


    @Override
    public boolean isWordExists(String name) {
        // Scoped to the current language, unlike getWordByName, which matches a name in any
        // language.
        WordOfTheDayDatabase word = new Select().from(WordOfTheDayDatabase.class).where("lang_type= ?", getLanguageType()).and("name= ?", name).executeSingle();
        if (word != null) {
            return true;
        }
        return false;
    }

    @Override
    public List<WordOfTheDay> getWordsForLanguage(long lastWotd, int pageSize, String language) {
        List<WordOfTheDay> wordOfTheDayList = new ArrayList<>();
        // lastWotd is compared with bookmark ids, but the page is ordered by bookmark creation
        // date, newest first. Each bookmark is turned into its word by name, and the bookmark's
        // date and id are copied onto the returned model.
        List<WOTDBookmarkDatabase> languages = new Select().from(WOTDBookmarkDatabase.class).where("id<=?", lastWotd).orderBy("create_date desc").limit(pageSize).execute();
        if (languages != null) {
            for (WOTDBookmarkDatabase item : languages) {
                WordOfTheDay wotd = getWordByName(item.getWord());
                wotd.setAddedToBookmark(true);
                wotd.setBookmarkDate(item.getCreateDate());
                wotd.setBookmarkId(item.getId());
                wordOfTheDayList.add(wotd);
            }
        }
        return wordOfTheDayList;
    }

    @Override
    public List<WordOfTheDay> getWordsBeforeLanguage(int pageSize, String language) {
        List<WordOfTheDay> wordOfTheDayList = new ArrayList<>();

        // Same as above without an id bound: the pageSize most recently created bookmarks of every
        // language.
        List<WOTDBookmarkDatabase> languages = new Select().from(WOTDBookmarkDatabase.class)
                .orderBy("create_date desc").limit(pageSize).execute();
        if (languages != null) {
            for (WOTDBookmarkDatabase item : languages) {
                WordOfTheDay wotd = getWordByName(item.getWord());
                wotd.setAddedToBookmark(true);
                wotd.setBookmarkDate(item.getCreateDate());
                wotd.setBookmarkId(item.getId());
                wordOfTheDayList.add(wotd);
            }
        }
        return wordOfTheDayList;
    }

    @Override
    public int getTotalCount() {
        // Counts bookmark rows of every language.
        return new Select().from(WOTDBookmarkDatabase.class).count();
    }

    @Override
    public WordOfTheDay deleteWord(WordOfTheDay wotd) {
        // Inserts a new bookmark row dated now, for the word's name in the current language, then
        // flags the model as bookmarked. The word table is not touched.
        WOTDBookmarkDatabase wotdDatabase = new WOTDBookmarkDatabase();
        wotdDatabase.setCreateDate(new Date());
        wotdDatabase.setLangType(getLanguageType());
        wotdDatabase.setWord(wotd.getName());
        wotdDatabase.save();
        wotd.setAddedToBookmark(true);
        return wotd;
    }

    @Override
    public boolean isWordFavorited(WordOfTheDay favoriteWOTD) {
        WOTDBookmarkDatabase wotd = new Select().from(WOTDBookmarkDatabase.class).where("word=?", favoriteWOTD.getName())
                .and("lang_type=?", getLanguageType()).executeSingle();
        // True when at least one bookmark matches the name and the current language.
        return wotd != null ? true : false;
    }

    @Override
    public WordOfTheDay markAsRead(WordOfTheDay wotd) {
        // Deletes every bookmark row with this name and language, so repeated bookmarks of one
        // word are all removed at once.
        new Delete().from(WOTDBookmarkDatabase.class).where("word=?", wotd.getName())
                .and("lang_type=?", getLanguageType()).execute();
        wotd.setAddedToBookmark(false);
        return wotd;
    }
}
