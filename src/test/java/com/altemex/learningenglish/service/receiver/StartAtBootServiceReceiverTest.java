/*
 * One test switches off the word-of-the-day notification on the settings screen and then finishes
 * every activity. It then sends BOOT_COMPLETED to the application and runs the host, so the boot
 * work proceeds with no screen open. Afterwards it checks the stored words, the posted
 * notifications and the scheduled alarms through Robolectric shadows.
 */
package com.altemex.learningenglish.service.receiver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.altemex.learningenglish.FirstRun;
import com.altemex.learningenglish.Host;
import com.altemex.learningenglish.R;
import com.altemex.learningenglish.screen.maindictionary.MSMainDictionaryActivity;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;

import unnamed.PreferenceHelper;
import unnamed.WordOfTheDayRepository;

/**
 * After a boot the sync runs and its alarm is set again; with the word-of-the-day notification
 * switched off in the settings, the word is stored without a notification.
 */
@RunWith(RobolectricTestRunner.class)
public class StartAtBootServiceReceiverTest {

    @Test
    public void bootSetsTheAlarmAndSyncsWithoutNotificationWhenSwitchedOff() {
        MSMainDictionaryActivity main = FirstRun.openMainScreen();
        Activity settings = FirstRun.openSettings(main);
        // The play_part switch flips "enable_wotd_notification"; the next line reads it back with
        // a default of true, so only a stored false passes.
        FirstRun.tapSwitch(settings.findViewById(R.id.play_part));
        assertFalse(PreferenceHelper.getInstance().getBoolean("enable_wotd_notification", true));
        // All screens are closed so that only the boot broadcast can start the sync.
        Host.finishAll();

        Application app = RuntimeEnvironment.getApplication();
        app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        FirstRun.runHost();

        // getWordsByPage(8) reads the first page of eight, and a size of 1 means exactly one word
        // was stored by the sync.
        assertTrue(Host.idleUntil(() -> WordOfTheDayRepository.getInstance().getWordsByPage(8).size() == 1));
        assertEquals(0, shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE))
                .getAllNotifications().size());
        List<ShadowAlarmManager.ScheduledAlarm> alarms =
                shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE)).getScheduledAlarms();
        // A single alarm is scheduled, and its PendingIntent's saved intent targets
        // SyncDataReceiver.
        assertEquals(1, alarms.size());
        assertEquals(SyncDataReceiver.class.getName(),
                shadowOf(alarms.get(0).operation).getSavedIntent().getComponent().getClassName());
    }
}
