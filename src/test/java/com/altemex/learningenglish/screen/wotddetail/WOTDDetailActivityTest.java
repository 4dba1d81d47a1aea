/*
 * Two Robolectric tests, each seeded with ten saved words named word1 to word10. The first goes
 * through the main screen's tab into the detail pager and back again. The second launches the
 * detail screen directly, passing word 5 as JSON under "item_list". Views are found by visible
 * text or content description through the FirstRun helpers. The scheduler is advanced after each
 * tap so that posted work and layout have run before the next check.
 */
package com.altemex.learningenglish.screen.wotddetail;

import static com.altemex.learningenglish.FirstRun.described;
import static com.altemex.learningenglish.FirstRun.find;
import static com.altemex.learningenglish.FirstRun.rowOf;
import static com.altemex.learningenglish.FirstRun.saveWordOfTheDay;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.altemex.learningenglish.FirstRun;
import com.altemex.learningenglish.Host;
import com.altemex.learningenglish.data.model.WordOfTheDay;
import com.altemex.learningenglish.permission.PermissionActivity;
import com.altemex.learningenglish.screen.maindictionary.MSMainDictionaryActivity;
import com.altemex.learningenglish.widget.CustomAutoCompleteTextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowTextToSpeech;

import unnamed.DictionaryFixture;
import unnamed.GsonUtils;
import unnamed.WordOfTheDayPagerAdapter;
import unnamed.WordOfTheDayRepository;
import unnamed.WotdFragment;

/**
 * The word-of-the-day tab and its detail screen as a user meets them: the tab lists the saved words
 * eight at a time, newest first, and loads more; a word opens the detail pager at that word, where
 * it is spoken and bookmarked; back tells the tab a bookmark changed; a new word reloads the tab.
 */
@RunWith(RobolectricTestRunner.class)
public class WOTDDetailActivityTest {

    @Test
    public void listOpensWordWhichIsSpokenAndBookmarked() {
        // Words are saved in order, so word10 is the newest and appears in the first page of
        // eight.
        for (int i = 1; i <= 10; i++) {
            saveWordOfTheDay("word" + i);
        }
        MSMainDictionaryActivity main = FirstRun.openMainScreen();
        find(main, TextView.class, "Word of the day").performClick();
        Host.idle();
        View tab = FirstRun.fragment(main, WotdFragment.class).getView();
        RecyclerView list = find(tab, RecyclerView.class, null);
        // Eight of the ten words are shown; "More words" then brings in the remaining two, making
        // ten.
        assertEquals(8, list.getAdapter().getItemCount());
        assertNotNull(find(tab, TextView.class, "word10"));
        described(tab, "More words").performClick();
        Host.idleFor(100); // the next frame lays the new rows out
        assertEquals(10, list.getAdapter().getItemCount());

        // rowOf climbs from the label to its clickable row, whose tap opens the detail screen.
        rowOf(find(tab, TextView.class, "word5")).performClick();
        Activity detail = Host.startNextActivity();
        assertTrue(detail instanceof WOTDDetailActivity);
        Host.idle();
        View page = currentPage(detail);
        assertNotNull("opens at the chosen word", find(page, TextView.class, "word5"));

        described(page, "Listen").performClick();
        // The speech engine is initialised after the tap, and the spoken text is read only once
        // the queue is idle.
        Host.initTextToSpeech();
        Host.idle();
        assertEquals("word5", shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance()).getLastSpokenText());

        // The word is fetched once before toggling, so both favourite checks test the same record.
        WordOfTheDay word5 = WordOfTheDayRepository.getInstance().getWord(5);
        described(page, "Bookmark").performClick();
        Host.idle();
        assertTrue(WordOfTheDayRepository.getInstance().isWordFavorited(word5));
        described(page, "Bookmark").performClick();
        Host.idle();
        assertFalse("a second tap removes it", WordOfTheDayRepository.getInstance().isWordFavorited(word5));

        detail.onBackPressed();
        // The result intent's "action_type" extra is true after a bookmark toggle; it defaults to
        // false when absent.
        assertTrue("back tells a bookmark changed", shadowOf(detail).getResultIntent().getBooleanExtra("action_type", false));
        Host.settle();
        // Status 0 is read only after Host.settle, once the detail screen's closing work has run.
        assertEquals("opened words are read", 0, WordOfTheDayRepository.getInstance().getWord(5).getStatus());

        saveWordOfTheDay("word11"); // as the sync does with a new day's word
        main.sendBroadcast(new Intent("notify_wotd_changed"));
        Host.idleFor(100);
        // With eleven words stored, the reload shows eight rows again, led by the new word11.
        assertEquals(8, list.getAdapter().getItemCount());
        assertNotNull(find(tab, TextView.class, "word11"));
    }

    @Test
    public void pagerLoadsEachWordOnceSearchJumpsToAWordAndShareSendsTheScreen() {
        for (int i = 1; i <= 10; i++) {
            saveWordOfTheDay("word" + i);
        }
        // The detail screen is given one word serialised by GsonUtils rather than an index.
        Intent open = new Intent().putExtra("item_list", GsonUtils.toJson(WordOfTheDayRepository.getInstance().getWord(5)));
        Activity detail = Host.launch(WOTDDetailActivity.class, open);
        Host.idleFor(500); // the tab strip reaches its end and loads more
        WordOfTheDayPagerAdapter pages = (WordOfTheDayPagerAdapter) find(detail, ViewPager.class, null).getAdapter();
        List<String> names = new ArrayList<>();
        for (WordOfTheDay word : pages.getWotdList()) {
            names.add(word.getName());
        }
        // The pager starts at the chosen word and holds only it and the later words, word6 to
        // word10, none before it.
        assertEquals(Arrays.asList("word5", "word6", "word7", "word8", "word9", "word10"), names);

        CustomAutoCompleteTextView search = find(detail, CustomAutoCompleteTextView.class, null);
        search.setText("word8");
        Host.idleFor(500);
        ListAdapter suggestions = search.getAdapter();
        // Typing "word8" yields exactly one suggestion.
        assertEquals(1, suggestions.getCount());
        // The suggestion's row view is built from the adapter and clicked directly, standing in
        // for a tap on the dropdown.
        suggestions.getView(0, null, (ViewGroup) search.getParent()).performClick();
        Host.idleFor(500);
        assertNotNull(find(currentPage(detail), TextView.class, "word8"));

        described(currentPage(detail), "Share").performClick();
        // Sharing first opens the permission screen; granting it produces a chooser wrapping a PNG
        // share with a stream attached.
        assertTrue(Host.startNextActivity() instanceof PermissionActivity);
        Host.answerPermissionRequest(true);
        Host.idle();
        Intent chooser = shadowOf(detail.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("image/png", share.getType());
        assertNotNull(share.getParcelableExtra(Intent.EXTRA_STREAM));
    }

    /** The pager's page on screen (WordOfTheDayPagerAdapter tags each page with its position). */
    private static View currentPage(Activity detail) {
        // Delegates to DictionaryFixture.currentPage with the detail screen's only ViewPager.
        return DictionaryFixture.currentPage(find(detail, ViewPager.class, null));
    }
}
