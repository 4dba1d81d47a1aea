/*
 * Opens the Dictionary tab over forty numbered words, taps W03, and checks the first page: the
 * word, the HTML the WebView was given, and the recent-word list with its change broadcast. It
 * then scrolls the tab strip to its end to load more entries and swipes both ways to check
 * wrap-around and the recording of each shown page as recent. Finally it picks a search suggestion
 * and waits until the pager moves to it. The pager field is shared with swipe, so it must be set
 * before the first swipe.
 */
package com.altemex.learningenglish.screen.dictionarydetail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static unnamed.DictionaryFixture.currentPage;
import static unnamed.DictionaryFixture.numbered;
import static unnamed.DictionaryFixture.text;

import android.app.Activity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.AutoCompleteTextView;
import android.widget.ListAdapter;

import com.altemex.learningenglish.FirstRun;
import com.altemex.learningenglish.Host;
import com.altemex.learningenglish.R;
import com.altemex.learningenglish.data.model.RecentWord;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import unnamed.DictionaryFixture;
import unnamed.DictionaryRepository;

/** The entry pager opened from the Dictionary tab: definitions, tabs that load more, recent words, suggestions. */
@RunWith(RobolectricTestRunner.class)
public class DictionaryDetailActivityTest {

    private ViewPager pager;

    @Test
    public void pagerShowsEveryDefinitionLoadsMoreSavesRecentWordsAndSuggests() {
        RecyclerView list = FirstRun.find(DictionaryFixture.openDictionaryTab(numbered("W", 40)).getView(), RecyclerView.class, null);
        Activity detail = DictionaryFixture.openEntry(list, "W03");
        pager = detail.findViewById(R.id.viewPager);
        View page = currentPage(pager);
        assertNotNull(text(page, "W03"));
        assertEquals("each definition, its type and its line breaks",
                "<i>noun</i><br/>Meaning of W03.<br/>more<br/>Also W03.<br/>",
                shadowOf(FirstRun.find(page, WebView.class, null)).getLastLoadDataWithBaseURL().data);
        assertEquals(List.of("W03"), recentWords());
        assertTrue(FirstRun.broadcast("notify_recent_word_changed"));

        // 25 words, W03 to W27, plus 2 wrap pages gives 27.
        assertEquals("W03 to W27, and a wrap page at each end", 27, pager.getAdapter().getCount());
        RecyclerView tabs = detail.findViewById(R.id.recyclerTabLayout);
        tabs.scrollToPosition(26);
        Host.idle();
        // Idling first lets the jump to the last tab, position 26, settle; the one-pixel scroll
        // past it is the step expected to trigger the next load.
        tabs.scrollBy(1, 0);
        Host.idleUntil(() -> pager.getAdapter().getCount() > 27);
        // W03 to W40 is 38 words, plus the 2 wrap pages. Page 0 is a wrap page and W03 sits on
        // page 1, so page 26 now holds W28.
        assertEquals("the tabs load the entries after W27", 38 + 2, pager.getAdapter().getCount());
        assertEquals("W28", pager.getAdapter().getPageTitle(26));

        swipe(-1);
        assertEquals(List.of("W04", "W03"), recentWords());
        // Two swipes back go from W04 to W03 on page 1 and then onto wrap page 0. That lands on
        // page 38, which holds W40, the last real page, since page 39 is the other wrap page.
        swipe(1);
        swipe(1);
        assertEquals("the page before the first wraps to the last", 38, pager.getCurrentItem());
        assertEquals("W40", recentWords().get(0));

        AutoCompleteTextView search = FirstRun.find(detail, AutoCompleteTextView.class, null);
        search.setText("w1");
        ListAdapter suggestions = search.getAdapter();
        Host.idleUntil(() -> suggestions.getCount() > 0);
        assertEquals(6, suggestions.getCount());
        suggestions.getView(5, null, null).performClick(); // a row of the drop-down
        // Waiting for the current item to leave 38 ties the check to the chosen suggestion rather
        // than to the typing.
        Host.idleUntil(() -> pager.getCurrentItem() != 38);
        Host.idle();
        assertNotNull("the pager moves to the chosen word", text(currentPage(pager), "W15"));
    }

    /** Drags the pager one page (-1 next, 1 previous) and lets go, as a finger does. */
    private void swipe(int direction) {
        // A drag of one full width is enough to move a single page. A negative offset drags the
        // content left and moves to the next page.
        pager.beginFakeDrag();
        pager.fakeDragBy(direction * pager.getWidth());
        pager.endFakeDrag();
        Host.idle();
    }

    /**
     * Reads the first page of at most five recent words, newest first as the assertions expect,
     * and maps each to its dictionary entry's name.
     */
    private static List<String> recentWords() {
        List<String> names = new ArrayList<>();
        for (RecentWord word : DictionaryRepository.getInstance().getRecentWordsPage(5, null)) {
            names.add(word.getDictionary().getName());
        }
        return names;
    }
}
