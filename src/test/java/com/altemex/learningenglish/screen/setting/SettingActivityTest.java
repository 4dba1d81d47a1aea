/*
 * Both tests open the main screen through FirstRun.openMainScreen, then settings through
 * FirstRun.openSettings, and read each control by the label laid out beside it. choiceUnder takes
 * the sibling right after a label, and switchAfter searches the label's parent row. Stored values
 * are checked through PreferenceHelper.getInstance() under the keys enable_wotd_notification,
 * enable_general_notification, LANGUAGE and LANGUAGE_TYPE. A false isFinishing() right after
 * opening shows the screen did not finish itself for a restart.
 */
package com.altemex.learningenglish.screen.setting;

import static com.altemex.learningenglish.FirstRun.find;
import static com.altemex.learningenglish.FirstRun.openSettings;
import static com.altemex.learningenglish.FirstRun.tapSwitch;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.altemex.learningenglish.FirstRun;
import com.altemex.learningenglish.Host;
import com.altemex.learningenglish.screen.maindictionary.MSMainDictionaryActivity;
import com.altemex.learningenglish.widget.animatedswitch.MaterialAnimatedSwitch;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import unnamed.DictionaryFixture;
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

        // Each switch is on at first, so one tap turns it off; with a default of true, a key that
        // was never written also fails the assert.
        tapSwitch(switchAfter(settings, "Word of the day notification"));
        tapSwitch(switchAfter(settings, "Notifications"));
        PreferenceHelper preferences = PreferenceHelper.getInstance();
        assertFalse(preferences.getBoolean("enable_wotd_notification", true));
        assertFalse(preferences.getBoolean("enable_general_notification", true));

        // Back and settle close settings before it is opened again, so the second screen is built
        // anew from the stored values.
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
        // EN_VI is mapped with its label and a path under the app's database folder before
        // settings opens, giving the dictionary spinner a second entry.
        DictionaryFixture.map("EN_VI", "English - Vietnamese", main.getDatabasePath("en_vi.db").getPath());
        PreferenceHelper.getInstance().putString("LANGUAGE_TYPE", "EN_VI"); // as the choice stores it

        Activity settings = openSettings(main);
        assertFalse("no restart", settings.isFinishing());
        // Opening settings must leave the stored dictionary choice at EN_VI rather than resetting
        // it.
        assertEquals("EN_VI", PreferenceHelper.getInstance().getString("LANGUAGE_TYPE", null));
        assertNotNull(find(choiceUnder(settings, "Dictionary"), TextView.class, "English - Vietnamese"));
    }

    /** The choice (spinner) laid out under this label. */
    private static View choiceUnder(Activity settings, String label) {
        View text = find(settings, TextView.class, label);
        ViewGroup column = (ViewGroup) text.getParent();
        // The spinner must directly follow its label in the same parent, since index + 1 is taken.
        return column.getChildAt(column.indexOfChild(text) + 1);
    }

    /** The switch in the row of this label. */
    private static MaterialAnimatedSwitch switchAfter(Activity settings, String label) {
        // Searches the label's parent for the switch, so the label and the switch must share one
        // row parent.
        return find((View) find(settings, TextView.class, label).getParent(), MaterialAnimatedSwitch.class, null);
    }
}
