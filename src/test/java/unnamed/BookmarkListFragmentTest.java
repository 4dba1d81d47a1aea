/*
 * Installs a fixture dictionary of eight numbered words, bookmarks seven of them along with six
 * words of the day, then opens the main screen's Bookmarks tab and reads its row labels. Each
 * bookmarking round sleeps briefly so that every bookmark gets its own time, and both lists show
 * the newest first. The open helper removes a bookmark on the word's detail screen and returns,
 * after which the tab's lists and counts are checked again.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static unnamed.DictionaryFixture.described;
import static unnamed.DictionaryFixture.numbered;
import static unnamed.DictionaryFixture.text;

import android.app.Activity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.altemex.learningenglish.FirstRun;
import com.altemex.learningenglish.Host;
import com.altemex.learningenglish.R;
import com.altemex.learningenglish.data.model.WordOfTheDay;
import com.altemex.learningenglish.screen.dictionarydetail.DictionaryDetailActivity;
import com.altemex.learningenglish.screen.maindictionary.MSMainDictionaryActivity;
import com.altemex.learningenglish.screen.wotddetail.WOTDDetailActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The Bookmarks tab: dictionary and word-of-the-day bookmarks, load more, open and unbookmark. */
@RunWith(RobolectricTestRunner.class)
public class BookmarkListFragmentTest {

    /**
     * There are six names against seven dictionary bookmarks, so the i < WOTD.size() guard skips
     * the word of the day in the last round.
     */
    private static final List<String> WOTD = List.of("Serendipity", "Ephemeral", "Resilient", "Meticulous", "Candid", "Lucid");

    @Test
    public void showsFiveOfEachLoadsMoreAndDropsWhatIsUnbookmarked() throws Exception {
        DictionaryFixture.install(numbered("B", 8).toArray(new String[0]));
        DictionaryRepository dictionary = DictionaryRepository.getInstance();
        WordOfTheDayRepository wotd = WordOfTheDayRepository.getInstance();
        for (int i = 0; i < 7; i++) {
            // Words are looked up in the two-digit form B01 to B07 that the list assertions below
            // expect.
            dictionary.addBookmark(dictionary.findWord(String.format("B%02d", i + 1)));
            if (i < WOTD.size()) {
                WordOfTheDay word = new WordOfTheDay();
                word.setName(WOTD.get(i));
                word.setDescription("About " + WOTD.get(i));
                wotd.deleteWord(wotd.saveWord(word)); // the detail's bookmark toggle adds the bookmark
            }
            // The 2 ms pause keeps bookmark times distinct, which is what makes the newest-first
            // order predictable.
            Thread.sleep(2); // each bookmark at its own time
        }

        MSMainDictionaryActivity main = FirstRun.launchToMainScreen();
        BookmarkListFragment tab = DictionaryFixture.openTab(main, R.string.lbl_tab_bookmarks, BookmarkListFragment.class);
        RecyclerView words = tab.binding.listView;
        RecyclerView wordsOfTheDay = tab.binding.headerList;
        assertNotNull(text(tab.getView(), "Dictionary words (7)"));
        assertNotNull(text(tab.getView(), "Words of the day (6)"));
        // Five rows of each list are shown at first, from B07 down to B03.
        assertEquals(List.of("B07", "B06", "B05", "B04", "B03"), names(words));
        assertEquals("stored names are found as stored", List.of("Lucid", "Candid", "Meticulous", "Resilient", "Ephemeral"), names(wordsOfTheDay));

        described(tab.getView(), "More bookmarks").performClick();
        described(tab.getView(), "More words").performClick();
        Host.idle();
        // One "More bookmarks" adds B02 and B01, giving all seven; one "More words" brings the
        // day's list to six.
        assertEquals(List.of("B07", "B06", "B05", "B04", "B03", "B02", "B01"), names(words));
        assertEquals(6, names(wordsOfTheDay).size());
        described(tab.getView(), "More bookmarks").performClick();
        Host.idle();
        // A further load with nothing left shows the finish message somewhere in the window, not
        // necessarily inside the tab.
        assertNotNull(text(main.getWindow().getDecorView(), main.getString(R.string.msg_download_more_dictionaries_finish)));

        open(words, "B04", DictionaryDetailActivity.class);
        // With B04 removed, the first five rows now run down to B02.
        assertEquals(List.of("B07", "B06", "B05", "B03", "B02"), names(words));
        assertNotNull(text(tab.getView(), "Dictionary words (6)"));

        open(wordsOfTheDay, "Candid", WOTDDetailActivity.class);
        // Removing Candid lets Serendipity, the oldest, move into the first five.
        assertEquals(List.of("Lucid", "Meticulous", "Resilient", "Ephemeral", "Serendipity"), names(wordsOfTheDay));
        assertNotNull(text(tab.getView(), "Words of the day (5)"));
    }

    /** Opens the bookmarked word, takes its bookmark off there and comes back. */
    private static void open(RecyclerView list, String name, Class<? extends Activity> detailType) {
        list.findContainingItemView(text(list, name)).performClick();
        Activity detail = Host.startNextActivity();
        assertTrue(detailType.isInstance(detail));
        ViewPager pager = detail.findViewById(R.id.viewPager);
        // This waits until the pager's adapter has pages before the current page is read.
        Host.idleUntil(() -> pager.getAdapter() != null && pager.getAdapter().getCount() > 0);
        Host.idle();
        View page = DictionaryFixture.currentPage(pager);
        assertNotNull(text(page, name));
        described(page, "Bookmark").performClick();
        detail.onBackPressed();
        // Settling and then idling lets the detail screen's result reach the tab and its reload
        // lay the rows out.
        Host.settle();
        Host.idle();
    }

    /** The names the list's rows show, top to bottom (each row's first text). */
    private static List<String> names(RecyclerView list) {
        List<String> names = new ArrayList<>();
        // Only attached children are read, that is, the rows laid out in the list's viewport.
        for (int i = 0; i < list.getChildCount(); i++) {
            names.add(firstText(list.getChildAt(i)));
        }
        return names;
    }

    /**
     * Depth-first search that returns the first TextView's text in child order, or null if the
     * subtree has none.
     */
    private static String firstText(View view) {
        if (view instanceof TextView) {
            return ((TextView) view).getText().toString();
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            String text = firstText(((ViewGroup) view).getChildAt(i));
            if (text != null) {
                return text;
            }
        }
        return null;
    }
}
