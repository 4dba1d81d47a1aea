package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.altemex.learningenglish.data.model.Dictionary;
import com.altemex.learningenglish.data.model.DictionaryBookmark;
import com.altemex.learningenglish.data.model.DictionaryMapping;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The data layer as the app joins it: the mapping saved in the ActiveAndroid tables opens the
 * dictionary file through OrmLite, a prefix search pages through it, and a bookmark is kept in the
 * ActiveAndroid tables and read back with the word.
 */
@RunWith(RobolectricTestRunner.class)
public class DataLayerTest {

    @Test
    public void prefixSearchFindsWordsAndBookmarkIsReadBack() {
        Context context = RuntimeEnvironment.getApplication();
        writeDictionary(context.getDatabasePath("en_en.db"), "apple", "apply", "apt", "banana");
        DictionaryMapping mapping = new DictionaryMapping();
        mapping.setCode("EN_EN");
        mapping.setLangType("EN_EN");
        mapping.setName("English");
        mapping.setFilePath("/storage/langpack/en_en.db");
        DictionaryMappingRepository.getInstance().saveMapping(mapping);

        DictionaryRepository repository = DictionaryRepository.getInstance();
        List<Dictionary> firstPage = repository.searchWords(2, "ap");
        assertEquals(List.of("Apple", "Apply"), names(firstPage));
        long lastId = firstPage.get(1).getDictId();
        assertEquals(List.of("Apt"), names(repository.searchWordsAfter(lastId, 2, "ap")));
        assertEquals(List.of(), names(repository.searchWords(2, "x")));

        Dictionary apply = firstPage.get(1);
        assertFalse(repository.isBookmarked(apply));
        repository.addBookmark(apply);

        List<DictionaryBookmark> bookmarks = repository.getBookmarks(5, null);
        assertEquals(1, bookmarks.size());
        assertEquals("Apply", bookmarks.get(0).getDictionary().getName());
        assertTrue(bookmarks.get(0).getDictionary().isAddedToBookmark());
        assertEquals(1, repository.getBookmarkCount());
        assertTrue(repository.searchWords(2, "ap").get(1).isAddedToBookmark());
    }

    /** A dictionary file with the tables and columns the app's OrmLite entities read. */
    private static void writeDictionary(File file, String... words) {
        file.getParentFile().mkdirs();
        SQLiteDatabase db = SQLiteDatabase.openOrCreateDatabase(file, null);
        try {
            db.execSQL("CREATE TABLE ms_dict_all_words (word_id INTEGER PRIMARY KEY, word TEXT, word_unsigned TEXT)");
            db.execSQL("CREATE TABLE ms_dict_detail (word_detail_id INTEGER PRIMARY KEY, word_id INTEGER, type TEXT, definition TEXT)");
            for (int i = 0; i < words.length; i++) {
                String word = words[i];
                db.execSQL("INSERT INTO ms_dict_all_words (word_id, word, word_unsigned) VALUES (?, ?, ?)",
                        new Object[]{i + 1, Character.toUpperCase(word.charAt(0)) + word.substring(1), word});
            }
        } finally {
            db.close();
        }
    }

    private static List<String> names(List<Dictionary> words) {
        List<String> names = new ArrayList<>();
        for (Dictionary word : words) {
            names.add(word.getName());
        }
        return names;
    }
}
