/*
 * One long test reaches the main screen through FirstRun.openMainScreen and then works through its
 * features in order on that single activity. Views are found through FirstRun's helpers: find by
 * shown text, described by content description, drawerRow by row label. Host.idle() lets posted
 * work run before each check. Started screens are read back by assertStarted from Robolectric's
 * queue of started intents, one read per click, so each click must be matched by exactly one read
 * or later checks see the wrong intent.
 */
package com.altemex.learningenglish.screen.maindictionary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.altemex.learningenglish.FirstRun;
import com.altemex.learningenglish.Host;
import com.altemex.learningenglish.R;
import com.altemex.learningenglish.screen.aboutus.AboutUsActivity;
import com.altemex.learningenglish.screen.bubbletranslator.BubbleTranslatorActivity;
import com.altemex.learningenglish.screen.getlangpack.GetLangPackActivity;
import com.altemex.learningenglish.screen.message.MessageActivity;
import com.altemex.learningenglish.screen.removeads.RemoveAdsActivity;
import com.altemex.learningenglish.screen.setting.SettingActivity;
import com.altemex.learningenglish.service.receiver.SyncDataReceiver;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;

import unnamed.DictionaryListFragment;

/**
 * The main screen after a new user's first run: five tabs, the header search filtering the
 * dictionary tab, the header buttons, the drawer's eight destinations and the sync alarm.
 */
@RunWith(RobolectricTestRunner.class)
public class MSMainDictionaryActivityTest {

    @Test
    public void tabsSearchHeaderAndDrawerNavigate() {
        MSMainDictionaryActivity main = FirstRun.openMainScreen();
        Application app = RuntimeEnvironment.getApplication();

        // The sync alarm is read from Robolectric's shadow AlarmManager: its PendingIntent must
        // target SyncDataReceiver, and it must repeat every 3 * 60 * 1000 = 180000 ms, three
        // minutes.
        ShadowAlarmManager alarms = shadowOf((AlarmManager) main.getSystemService(Context.ALARM_SERVICE));
        ShadowAlarmManager.ScheduledAlarm sync = alarms.getNextScheduledAlarm();
        assertEquals(SyncDataReceiver.class.getName(),
                shadowOf(sync.operation).getSavedIntent().getComponent().getClassName());
        assertEquals(3 * 60 * 1000, sync.interval);

        ViewPager pager = (ViewPager) main.findViewById(R.id.pager);
        int[] tabs = {R.string.lbl_tab_recent, R.string.lbl_tab_wotd, R.string.lbl_tab_dictionaries,
                R.string.lbl_tab_bookmarks, R.string.lbl_tab_translator};
        // Tabs are tapped from index 4 down to 0, and after each tap the pager's current item must
        // equal that index, so the label order in tabs must match the pager's page order.
        for (int i = tabs.length - 1; i >= 0; i--) {
            FirstRun.find(main, TextView.class, main.getString(tabs[i])).performClick();
            Host.idle();
            assertEquals(i, pager.getCurrentItem());
        }

        ((EditText) main.findViewById(R.id.input_field)).setText("acc");
        // Typing "acc" in the header field filters the dictionary tab; idle lets the filter run
        // before the fragment's shown texts are collected.
        Host.idle();
        List<String> words = FirstRun.texts(FirstRun.fragment(main, DictionaryListFragment.class).getView());
        assertTrue(words.toString(), words.containsAll(List.of("accept", "accident", "account")));
        // "abandon" does not start with "acc", so it must be filtered out.
        assertFalse(words.toString(), words.contains("abandon"));

        View messages = FirstRun.described(main, "Messages");
        // The Messages icon and its badge share a parent, and the badge is that parent's child 1;
        // with no stored messages it must be GONE, and the click below is sent to the parent, not
        // to the icon.
        assertEquals("no unread message, no badge", View.GONE,
                ((ViewGroup) messages.getParent()).getChildAt(1).getVisibility());
        ((View) messages.getParent()).performClick();
        assertStarted(MessageActivity.class);
        FirstRun.described(main, "Settings").performClick();
        assertStarted(SettingActivity.class);

        FirstRun.described(main, "Menu").performClick();
        // drawFrames(1000) lets frames run after the tap, so isDrawerOpen reports the drawer after
        // it has opened.
        Host.drawFrames(1000);
        // The DrawerLayout is taken as the first child of the content view, so the activity
        // layout's root must stay the drawer.
        DrawerLayout drawer = (DrawerLayout) ((ViewGroup) main.findViewById(android.R.id.content)).getChildAt(0);
        assertTrue(drawer.isDrawerOpen(Gravity.START));

        drawerRow(main, "Screen lookup");
        assertStarted(BubbleTranslatorActivity.class);
        drawerRow(main, "Language packs");
        assertStarted(GetLangPackActivity.class);
        drawerRow(main, "Remove ads");
        assertStarted(RemoveAdsActivity.class);
        drawerRow(main, "Share this app");
        // Share starts a chooser, and the ACTION_SEND intent it wraps is read from EXTRA_INTENT:
        // plain text carrying the share_this_app_message string.
        Intent chooser = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("text/plain", share.getType());
        assertEquals(main.getString(R.string.share_this_app_message), share.getStringExtra(Intent.EXTRA_TEXT));
        drawerRow(main, "Messages");
        assertStarted(MessageActivity.class);
        drawerRow(main, "Settings");
        assertStarted(SettingActivity.class);
        drawerRow(main, "Rate this app");
        // Rate this app must start an ACTION_VIEW intent whose data is the market details URI for
        // this app's package.
        Intent store = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=com.altemex.learningenglish", store.getDataString());
        drawerRow(main, "About");
        assertStarted(AboutUsActivity.class);
    }

    /** Taps the drawer row showing this label. */
    private static void drawerRow(MSMainDictionaryActivity main, String label) {
        // Rows are tapped one after another without opening the drawer again; idle lets each
        // click's work run before the started intent is read.
        FirstRun.drawerRow(main, label).performClick();
        Host.idle();
    }

    private static void assertStarted(Class<?> activity) {
        // getNextStartedActivity removes the intent it returns, so each call reads the next
        // started screen in start order.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(activity.getName(), intent.getComponent().getClassName());
    }
}
