/*
 * Seeds eight words, seven messages and seven recent visits, then opens the Recent tab and checks
 * its two lists, messages in firstList and recent words in secondList, each showing the newest
 * five. The More controls extend each list, and a further message request shows the no-more-data
 * notice. Returning from a word's entry and from a message's detail both refresh the lists. titles
 * and names read adapter data, and row finds an item by its exact text.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static unnamed.DictionaryFixture.described;
import static unnamed.DictionaryFixture.numbered;
import static unnamed.DictionaryFixture.text;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.altemex.learningenglish.FirstRun;
import com.altemex.learningenglish.Host;
import com.altemex.learningenglish.R;
import com.altemex.learningenglish.data.model.Message;
import com.altemex.learningenglish.data.model.RecentWord;
import com.altemex.learningenglish.screen.dictionarydetail.DictionaryDetailActivity;
import com.altemex.learningenglish.screen.maindictionary.MSMainDictionaryActivity;
import com.altemex.learningenglish.screen.messagedetail.MessageDetailActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The Recent tab: newest messages and recent words, load more, open them and come back. */
@RunWith(RobolectricTestRunner.class)
public class RecentItemsFragmentTest {

    @Test
    public void showsTheNewestFiveOfEachLoadsMoreAndRefreshesOnReturn() throws Exception {
        DictionaryFixture.install(numbered("R", 8).toArray(new String[0]));
        DictionaryRepository words = DictionaryRepository.getInstance();
        // Message i and a visit to word Ri are stored together for i from 1 to 7; R08 is installed
        // but never visited.
        for (int i = 1; i <= 7; i++) {
            FirstRun.storeMessage(i, "Title " + i, "<p>Content</p>");
            words.addRecentWord(words.findWord(String.format("R%02d", i)));
            Thread.sleep(2); // each visit at its own time
        }
        // R06 is bookmarked before launch, so its row starts out marked.
        words.addBookmark(words.findWord("R06"));

        MSMainDictionaryActivity main = FirstRun.launchToMainScreen();
        RecentItemsFragment tab = DictionaryFixture.openTab(main, R.string.lbl_tab_recent, RecentItemsFragment.class);
        RecyclerView messages = tab.binding.firstList;
        RecyclerView recent = tab.binding.secondList;
        // The header counts all seven messages even though only five rows are listed.
        assertNotNull(text(tab.getView(), "Messages (7)"));
        assertEquals(List.of("Title 7", "Title 6", "Title 5", "Title 4", "Title 3"), titles(messages));
        // Visits are listed newest first, so R07 leads and R02 and R01 wait for More.
        assertEquals(List.of("R07", "R06", "R05", "R04", "R03"), names(recent));
        assertNotNull(described(row(recent, "R06"), "Bookmarked"));
        assertNull(described(row(recent, "R05"), "Bookmarked"));

        described(tab.getView(), "More messages").performClick();
        described(tab.getView(), "More words").performClick();
        Host.idle();
        assertEquals(List.of("Title 7", "Title 6", "Title 5", "Title 4", "Title 3", "Title 2", "Title 1"), titles(messages));
        // One More tap on each list brings in the remaining two entries of each.
        assertEquals(List.of("R07", "R06", "R05", "R04", "R03", "R02", "R01"), names(recent));
        described(tab.getView(), "More messages").performClick();
        Host.idle();
        // With all seven messages shown, the next request finds nothing; its notice is looked for
        // anywhere in the main window.
        assertNotNull(text(main.getWindow().getDecorView(), main.getString(R.string.message_no_additional_data_found)));

        Activity detail = DictionaryFixture.openEntry(recent, "R05");
        assertTrue(detail instanceof DictionaryDetailActivity);
        // An entry opened from this list carries form_type "recent_word".
        assertEquals("recent_word", detail.getIntent().getStringExtra("form_type"));
        described(DictionaryFixture.currentPage(detail.findViewById(R.id.viewPager)), "Bookmark").performClick();
        detail.onBackPressed();
        Host.settle();
        Host.idle();
        assertEquals("a word opened from here is not visited again", 7, names(recent).size());
        // The bookmark made inside the entry shows on R05's row once the tab is back.
        assertNotNull("the return refreshes the marks", described(row(recent, "R05"), "Bookmarked"));

        row(messages, "Title 7").performClick();
        assertTrue(Host.startNextActivity() instanceof MessageDetailActivity);
        Host.top().onBackPressed();
        Host.settle();
        Host.idle();
        assertEquals("read: the message broadcast reloads the newest five", 5, titles(messages).size());
        ViewGroup opened = (ViewGroup) row(messages, "Title 7");
        assertEquals("its unread mark is gone", View.GONE, opened.getChildAt(opened.getChildCount() - 1).getVisibility());
    }

    private static View row(RecyclerView list, String text) {
        return list.findContainingItemView(text(list, text));
    }

    private static List<String> titles(RecyclerView list) {
        List<String> titles = new ArrayList<>();
        // The adapter's message list is read in its held order, newest first.
        for (Message message : ((MessageAdapter) list.getAdapter()).getMessages()) {
            titles.add(message.getTitle());
        }
        return titles;
    }

    private static List<String> names(RecyclerView list) {
        List<String> names = new ArrayList<>();
        for (RecentWord word : ((RecentWordAdapter) list.getAdapter()).getRecentWords()) {
            // Each recent entry is named by the word it points to.
            names.add(word.getDictionary().getName());
        }
        return names;
    }
}
