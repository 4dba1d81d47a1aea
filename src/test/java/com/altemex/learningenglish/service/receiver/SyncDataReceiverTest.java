package com.altemex.learningenglish.service.receiver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.support.v4.view.ViewPager;

import com.altemex.learningenglish.FirstRun;
import com.altemex.learningenglish.Host;
import com.altemex.learningenglish.R;
import com.altemex.learningenglish.StubServer;
import com.altemex.learningenglish.data.model.LanguagePack;
import com.altemex.learningenglish.data.model.WordOfTheDay;
import com.altemex.learningenglish.screen.maindictionary.MSMainDictionaryActivity;

import java.util.List;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.LanguagePackRepository;
import unnamed.WordOfTheDayRepository;
import unnamed.WotdFragment;

/**
 * The periodic sync against the stub server, from a new user's first launch: the main screen's
 * alarm stores today's word with a notification that opens the word-of-the-day tab filtered to
 * that word, and refreshes the pack list; the alarm again the same day adds nothing.
 */
@RunWith(RobolectricTestRunner.class)
public class SyncDataReceiverTest {

    @Test
    public void alarmStoresTodaysWordOnceWithANotificationThatOpensIt() throws Exception {
        FirstRun.openMainScreen();
        Application app = RuntimeEnvironment.getApplication();
        Host.finishAll(); // the user leaves the app

        assertEquals("the main screen's sync alarm", 1, syncAfterPackListChanged(app));
        assertTrue(Host.idleUntil(() -> FirstRun.broadcast("notify_wotd_changed")));

        JSONObject served = new JSONObject(StubServer.get("/"));
        String name = capitalised(served.getString("word"));
        List<WordOfTheDay> words = WordOfTheDayRepository.getInstance().getWordsByPage(8);
        assertEquals(1, words.size());
        assertEquals(name, words.get(0).getName());
        assertEquals(capitalised(served.getString("meaning")), words.get(0).getDescription());
        assertEquals(capitalised(served.getString("example")), words.get(0).getExample());
        assertTrue(LanguagePackRepository.getInstance().getPack(2).getUrl().endsWith("/dictionaries/en_vi.db"));
        List<Notification> posted = notifications(app);
        assertEquals(1, posted.size());
        assertEquals(name, posted.get(0).extras.getString(Notification.EXTRA_TITLE));

        // the alarm again the same day: nothing is added
        shadowOf(app).clearBroadcastIntents();
        syncAfterPackListChanged(app);
        assertEquals(1, WordOfTheDayRepository.getInstance().getWordsByPage(8).size());
        assertEquals(1, notifications(app).size());
        assertFalse(FirstRun.broadcast("notify_wotd_changed"));

        // the user taps the notification: the main screen opens on the word-of-the-day tab, its
        // list filtered to the notified word
        FirstRun.saveWordOfTheDay("Zephyr");
        posted.get(0).contentIntent.send();
        MSMainDictionaryActivity main = (MSMainDictionaryActivity) Host.startNextActivity();
        Host.idle();
        assertEquals(1, ((ViewPager) main.findViewById(R.id.pager)).getCurrentItem());
        List<String> shown = FirstRun.texts(FirstRun.fragment(main, WotdFragment.class).getView());
        assertTrue(shown.toString(), shown.contains(name));
        assertFalse(shown.toString(), shown.contains("Zephyr"));
    }

    /**
     * The stored pack list differs from the served one (an older list); the alarm fires and the
     * sync runs until it has refreshed the list. Returns how many alarms fired.
     */
    private static int syncAfterPackListChanged(Application app) {
        LanguagePack stale = LanguagePackRepository.getInstance().getPack(2);
        stale.setName("old name");
        stale.setUrl(null);
        LanguagePackRepository.getInstance().updatePack(stale);
        int fired = Host.fireAlarms();
        FirstRun.runHost();
        assertTrue("the pack list is refreshed", Host.idleUntil(
                () -> "English - Vietnamese".equals(LanguagePackRepository.getInstance().getPack(2).getName())));
        Host.idle();
        return fired;
    }

    private static String capitalised(String text) {
        return text.substring(0, 1).toUpperCase() + text.substring(1);
    }

    private static List<Notification> notifications(Application app) {
        return shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
    }
}
