/*
 * Searches the Dictionary tab from the main screen's header input, opens a result in the detail
 * screen, bookmarks it there and comes back. The test then checks that only that row has gained
 * the Bookmarked mark. shown lists the adapter's words and is reused by the paging test.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static unnamed.DictionaryFixture.described;
import static unnamed.DictionaryFixture.numbered;
import static unnamed.DictionaryFixture.text;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.altemex.learningenglish.Host;
import com.altemex.learningenglish.R;
import com.altemex.learningenglish.data.model.Dictionary;
import com.altemex.learningenglish.screen.dictionarydetail.DictionaryDetailActivity;
import com.altemex.learningenglish.screen.maindictionary.MSMainDictionaryActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The Dictionary tab as a user meets it: search from the header box, open a word, bookmark it. */
@RunWith(RobolectricTestRunner.class)
public class DictionaryListFragmentTest {

    @Test
    public void searchOpensTheWordAndItsBookmarkShowsInTheList() {
        List<String> words = new ArrayList<>(numbered("Aa", 5));
        words.addAll(numbered("Ab", 30));
        DictionaryListFragment tab = DictionaryFixture.openDictionaryTab(words);
        RecyclerView list = tab.binding.resultsList;

        ((MSMainDictionaryActivity) tab.getActivity()).binding.dictionaryInclude.inputField.setText("ab2");
        DictionaryFixture.loaded(tab);
        // The 35 words are Aa01 to Aa05 and Ab01 to Ab30. The prefix "ab2" matches Ab20 to Ab29,
        // which is numbered("Ab", 29).subList(19, 29).
        assertEquals(numbered("Ab", 29).subList(19, 29), shown(list));
        View row = list.findContainingItemView(text(list, "Ab21"));
        // Before the word is opened, its row has no Bookmarked mark, so the later mark comes from
        // the detail screen.
        assertNull(described(row, "Bookmarked"));

        Activity detail = DictionaryFixture.openEntry(list, "Ab21");
        assertTrue(detail instanceof DictionaryDetailActivity);
        View page = DictionaryFixture.currentPage(detail.findViewById(R.id.viewPager));
        assertNotNull("the pager opens on the tapped word", text(page, "Ab21"));
        described(page, "Bookmark").performClick();
        described(detail.getWindow().getDecorView(), "Back").performClick();
        // The back control is tapped inside the detail window; settling and then idling lets the
        // result come back and the list refresh.
        Host.settle();
        Host.idle();

        assertSame(tab.getActivity(), Host.top());
        row = list.findContainingItemView(text(list, "Ab21"));
        assertNotNull("the returned result refreshes the marks", described(row, "Bookmarked"));
        // Ab22 stays unmarked, so the refresh marks only the bookmarked word.
        assertNull(described(list.findContainingItemView(text(list, "Ab22")), "Bookmarked"));
    }

    /** The words the tab holds, top to bottom. */
    static List<String> shown(RecyclerView list) {
        List<String> names = new ArrayList<>();
        // The adapter's data is read rather than its views, so rows not yet laid out are counted
        // too.
        for (Dictionary word : ((DictionaryAdapter) list.getAdapter()).getDictionaries()) {
            names.add(word.getName());
        }
        return names;
    }
}
