package com.altemex.learningenglish.screen.maindictionary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.altemex.learningenglish.FirstRun;
import com.altemex.learningenglish.Host;
import com.altemex.learningenglish.R;
import com.altemex.learningenglish.data.model.WordOfTheDay;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.WordOfTheDayRepository;
import unnamed.WotdFragment;

/**
 * Opening the app from the word-of-the-day notification selects the word-of-the-day tab and
 * filters its list to the notified word.
 */
@RunWith(RobolectricTestRunner.class)
public class WordOfTheDayNotificationTest {

    @Test
    public void notificationOpensWordOfTheDayTabFilteredToTheWord() throws Exception {
        FirstRun.openMainScreen();
        WordOfTheDay earlier = new WordOfTheDay();
        earlier.setName("Zephyr");
        earlier.setDescription("A gentle breeze.");
        earlier.setExample("A zephyr came in.");
        earlier.setIssueDate(new Date());
        earlier.setStatus(0);
        WordOfTheDayRepository.getInstance().saveWord(earlier);
        Host.finishAll(); // the user leaves the app

        Host.fireAlarms(); // the sync stores today's word and notifies it
        FirstRun.runHost();
        NotificationManager notifications = (NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE);
        Notification notification = shadowOf(notifications).getAllNotifications().get(0);
        String word = notification.extras.getString(Notification.EXTRA_TITLE);

        notification.contentIntent.send();
        MSMainDictionaryActivity main = (MSMainDictionaryActivity) Host.startNextActivity();
        Host.idle();

        assertEquals(1, ((ViewPager) main.findViewById(R.id.pager)).getCurrentItem());
        List<String> shown = texts(fragment(main).getView());
        assertTrue(shown.toString(), shown.contains(word));
        assertFalse(shown.toString(), shown.contains("Zephyr"));
    }

    private static WotdFragment fragment(MSMainDictionaryActivity main) {
        for (Object fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof WotdFragment) {
                return (WotdFragment) fragment;
            }
        }
        throw new AssertionError("no word-of-the-day tab");
    }

    /** The texts of the text views under view. */
    private static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        if (view instanceof TextView) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts;
    }
}
