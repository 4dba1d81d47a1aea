package com.altemex.learningenglish.screen.setting;

import static com.altemex.learningenglish.FirstRun.find;
import static com.altemex.learningenglish.FirstRun.described;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.altemex.learningenglish.FirstRun;
import com.altemex.learningenglish.Host;
import com.altemex.learningenglish.data.model.DictionaryMapping;
import com.altemex.learningenglish.screen.maindictionary.MSMainDictionaryActivity;
import com.altemex.learningenglish.widget.animatedswitch.MaterialAnimatedSwitch;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import unnamed.DictionaryMappingRepository;
import unnamed.PreferenceHelper;

/**
 * The settings screen as a user meets it after setup: the installed dictionary and English are
 * chosen, both notification switches are on; switched off they stay off; opening it again changes
 * no choice (the dictionary choice's restart: GetLangPackActivityTest).
 */
@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {

    @Test
    public void switchesAreKeptAndReopeningChangesNothing() {
        MSMainDictionaryActivity main = FirstRun.openMainScreen();
        Activity settings = openSettings(main);
        assertNotNull(find(choiceUnder(settings, "Dictionary"), TextView.class, "English - English"));
        assertNotNull(find(choiceUnder(settings, "App language"), TextView.class, "English"));

        touch(switchAfter(settings, "Word of the day notification"));
        touch(switchAfter(settings, "Notifications"));
        PreferenceHelper preferences = PreferenceHelper.getInstance();
        assertFalse(preferences.getBoolean("enable_wotd_notification", true));
        assertFalse(preferences.getBoolean("enable_general_notification", true));

        settings.onBackPressed();
        Host.settle();
        settings = openSettings(main);
        assertFalse("no restart", settings.isFinishing());
        assertFalse(preferences.getBoolean("enable_wotd_notification", true));
        assertFalse(preferences.getBoolean("enable_general_notification", true));
        assertEquals("en", preferences.getString("LANGUAGE", null));
    }

    @Test
    public void aSecondDictionaryChosenStaysChosenWhenSettingsOpenAgain() {
        MSMainDictionaryActivity main = FirstRun.openMainScreen();
        DictionaryMapping vietnamese = new DictionaryMapping(); // as the packs screen stores it
        vietnamese.setCode("EN_VI");
        vietnamese.setLangType("EN_VI");
        vietnamese.setName("English - Vietnamese");
        vietnamese.setFilePath(main.getDatabasePath("en_vi.db").getPath());
        DictionaryMappingRepository.getInstance().saveMapping(vietnamese);
        PreferenceHelper.getInstance().putString("LANGUAGE_TYPE", "EN_VI"); // as the choice stores it

        Activity settings = openSettings(main);
        assertFalse("no restart", settings.isFinishing());
        assertEquals("EN_VI", PreferenceHelper.getInstance().getString("LANGUAGE_TYPE", null));
        assertNotNull(find(choiceUnder(settings, "Dictionary"), TextView.class, "English - Vietnamese"));
    }

    private static Activity openSettings(MSMainDictionaryActivity main) {
        described(main, "Settings").performClick();
        Activity settings = Host.startNextActivity();
        assertTrue(settings instanceof SettingActivity);
        Host.idleFor(1000); // the switches take their stored state after 500 ms
        return settings;
    }

    /** The choice (spinner) laid out under this label. */
    private static View choiceUnder(Activity settings, String label) {
        View text = find(settings, TextView.class, label);
        ViewGroup column = (ViewGroup) text.getParent();
        return column.getChildAt(column.indexOfChild(text) + 1);
    }

    /** The switch in the row of this label. */
    private static MaterialAnimatedSwitch switchAfter(Activity settings, String label) {
        return find((View) find(settings, TextView.class, label).getParent(), MaterialAnimatedSwitch.class, null);
    }

    /** A tap on the switch; the listener hears the change when the thumb's animation ends. */
    private static void touch(View view) {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 10, 10, 0));
        Host.idleFor(1000);
    }
}
