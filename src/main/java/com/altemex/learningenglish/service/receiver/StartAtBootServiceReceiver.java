/*
 * Starts a periodic data sync once the device finishes booting. On a boot broadcast it sends one
 * immediate broadcast to SyncDataReceiver, then registers a wake-up alarm that broadcasts to the
 * same receiver every three minutes.
 */
package com.altemex.learningenglish.service.receiver;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import java.util.Date;

public class StartAtBootServiceReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        // Any other action reaching this receiver is ignored.
        if (intent.getAction().equals(Intent.ACTION_BOOT_COMPLETED)) {
            scheduleSyncAlarm(context);
        }
    }

    private void scheduleSyncAlarm(Context context) {
        try {
            Intent intent = new Intent(context, SyncDataReceiver.class);
            // This extra broadcast runs a sync right away, so the first sync does not wait for the
            // first alarm.
            context.sendBroadcast(intent);
            // Request code 2 and flags 0 identify this PendingIntent, so registering it again
            // replaces the earlier alarm rather than adding a second one.
            PendingIntent alarmIntent = PendingIntent.getBroadcast(context, 2, intent, 0);
            AlarmManager alarmMgr = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);

            // First sync 3 minutes from now, then repeat every 3 minutes
            Date movingTimeOne = new Date();
            // 3 * 60 * 1000 = 180000 ms, the same as the repeat interval, so the first alarm comes
            // one interval after boot.
            long syncTime = movingTimeOne.getTime() + (3 * 60 * 1000);
            // RTC_WAKEUP uses wall-clock time and wakes the device, so syncs still run while the
            // screen is off.
            alarmMgr.setRepeating(AlarmManager.RTC_WAKEUP, syncTime, 180000L, alarmIntent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
