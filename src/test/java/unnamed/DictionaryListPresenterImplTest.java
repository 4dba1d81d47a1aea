/*
 * Checks the Dictionary tab's paging over 55 words: the first page, each later page loaded by
 * scrolling to the end, the initial-letter indicator, and a prefix search whose later pages keep
 * the prefix. search and scrollToEnd wait for the tab's loading flag after each trigger, so each
 * assertion sees a finished page.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static unnamed.DictionaryFixture.numbered;
import static unnamed.DictionaryListFragmentTest.shown;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.TextView;

import com.altemex.learningenglish.screen.maindictionary.MSMainDictionaryActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The Dictionary tab's paging: 25 words a page after the last id shown, with or without a prefix. */
@RunWith(RobolectricTestRunner.class)
public class DictionaryListPresenterImplTest {

    private DictionaryListFragment tab;

    @Test
    public void pagesFollowTheLastIdAndKeepThePrefix() {
        tab = DictionaryFixture.openDictionaryTab(join(numbered("Aa", 5), numbered("Ab", 30), numbered("Ba", 20)));
        RecyclerView list = tab.binding.resultsList;
        // Page one holds 25 words: Aa01 to Aa05, then Ab01 to Ab20.
        assertEquals(join(numbered("Aa", 5), numbered("Ab", 20)), shown(list));
        scrollToEnd(list);
        assertEquals("page two starts after id 25", join(numbered("Aa", 5), numbered("Ab", 30), numbered("Ba", 15)), shown(list));
        scrollToEnd(list);
        assertEquals(join(numbered("Aa", 5), numbered("Ab", 30), numbered("Ba", 20)), shown(list));
        // the initial-letter indicator over the list (the tab layout's third view)
        assertEquals("B", ((TextView) ((ViewGroup) tab.getView()).getChildAt(2)).getText().toString());

        search(" AB ");
        // " AB " is matched as "ab", with the spaces dropped and case ignored, so page one holds
        // the first 25 of the 30 Ab words.
        assertEquals(numbered("Ab", 25), shown(list));
        scrollToEnd(list);
        scrollToEnd(list);
        // After two scrolls the list holds all 30 Ab words and no Ba words.
        assertEquals("the next page keeps the prefix", numbered("Ab", 30), shown(list));

        search("abz");
        // No word starts with "abz", so the list is emptied.
        assertEquals(new ArrayList<String>(), shown(list));
    }

    private void search(String text) {
        ((MSMainDictionaryActivity) tab.getActivity()).binding.dictionaryInclude.inputField.setText(text);
        DictionaryFixture.loaded(tab);
    }

    private void scrollToEnd(RecyclerView list) {
        // The list first jumps to its last item, then a one-pixel scrollBy gives it a scroll event
        // while at its end. Each step is followed by a wait for loading.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        DictionaryFixture.loaded(tab);
        list.scrollBy(0, 1);
        DictionaryFixture.loaded(tab);
    }

    @SafeVarargs
    private static List<String> join(List<String>... parts) {
        // The parts are joined in the order given, which matches the id order the words were
        // installed in.
        List<String> all = new ArrayList<>();
        for (List<String> part : parts) {
            all.addAll(part);
        }
        return all;
    }
}
