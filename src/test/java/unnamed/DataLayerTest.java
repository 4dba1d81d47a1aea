package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.altemex.learningenglish.data.model.Dictionary;
import com.altemex.learningenglish.data.model.DictionaryBookmark;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The data layer as the app joins it: the mapping saved in the ActiveAndroid tables opens the
 * dictionary file through OrmLite, a prefix search pages through it, and a bookmark is kept in the
 * ActiveAndroid tables and read back with the word.
 */
@RunWith(RobolectricTestRunner.class)
public class DataLayerTest {

    @Test
    public void prefixSearchFindsWordsAndBookmarkIsReadBack() {
        DictionaryFixture.install("Apple", "Apply", "Apt", "Banana");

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

    private static List<String> names(List<Dictionary> words) {
        List<String> names = new ArrayList<>();
        for (Dictionary word : words) {
            names.add(word.getName());
        }
        return names;
    }
}
