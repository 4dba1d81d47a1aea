/*
 * A Robolectric test that drives the legacy download screen from start to finish. It seeds one
 * stored image row, marks the account logged in and listens on the local broadcast bus before
 * anything is launched. It then launches DownloadDataActivity and advances the scheduler in fixed
 * steps, checking the service start, the completion broadcast and the hand-off to MSMainActivity,
 * and then taps through that screen. The idle durations decide which delayed work has run at each
 * check, so changing them can change what the assertions see.
 */
package com.altemex.learningenglish.screen.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v4.view.GravityCompat;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.altemex.learningenglish.FirstRun;
import com.altemex.learningenglish.Host;
import com.altemex.learningenglish.R;
import com.altemex.learningenglish.data.model.database.ImageDataBase;
import com.altemex.learningenglish.screen.main.MSMainActivity;
import com.altemex.learningenglish.service.service.CreateDataBaseService;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.AccountRepository;

/**
 * The legacy start: DownloadDataActivity runs CreateDataBaseService, which reports completion for a
 * logged-in account, and with images stored and none at status 0 it opens MSMainActivity, whose
 * tabs, search panel and back work.
 */
@RunWith(RobolectricTestRunner.class)
public class DownloadDataActivityTest {

    @Test
    public void runsTheServiceAndOpensTheLegacyMainScreen() throws Exception {
        FirstRun.openMainScreen();
        ImageDataBase image = new ImageDataBase();
        // The status field is written by reflection rather than through a setter, giving the
        // single saved row the value 1.
        Field status = ImageDataBase.class.getDeclaredField("imageStatus");
        status.setAccessible(true);
        status.setInt(image, 1);
        image.save();
        AccountRepository.getInstance().setLoggedIn(true);
        // The list is final so the anonymous receiver can add to it, and idleUntil polls it from
        // the test thread.
        final List<Intent> completed = new ArrayList<>();
        // The receiver is registered before launch so a completion broadcast sent while the
        // service runs is not missed.
        LocalBroadcastManager.getInstance(RuntimeEnvironment.getApplication()).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                completed.add(intent);
            }
        }, new IntentFilter("action_completed"));

        DownloadDataActivity download = Host.launch(DownloadDataActivity.class, null);
        // The bar already reads 100 straight after launch, before any scheduler time passes.
        assertEquals(100, FirstRun.find(download, ProgressBar.class, null).getProgress());
        // The service start is checked only after 500 ms of scheduler time, and runStartedServices
        // then executes it so it can report back.
        Host.idleFor(500);
        assertEquals(CreateDataBaseService.class.getName(),
                Host.runStartedServices().get(0).getComponent().getClassName());
        assertTrue(Host.idleUntil(() -> !completed.isEmpty()));
        // The lookup defaults to 0, so a broadcast without "data_completed" fails this check.
        assertEquals(100, completed.get(0).getIntExtra("data_completed", 0));

        // A further 1500 ms lets the next screen start, and the download screen must be finishing
        // by then.
        Host.idleFor(1500);
        Activity main = Host.startNextActivity();
        assertTrue(main instanceof MSMainActivity);
        assertTrue(download.isFinishing());

        FirstRun.find(main, TextView.class, "Bookmarks").performClick();
        Host.idle();
        // Tapping the tab labelled "Bookmarks" moves the pager to index 2.
        assertEquals(2, FirstRun.find(main, ViewPager.class, null).getCurrentItem());
        View searchPanel = main.findViewById(R.id.query_input);
        assertFalse(searchPanel.isShown());
        main.findViewById(R.id.searchLayout).performClick();
        Host.idleFor(2500);
        assertTrue(searchPanel.isShown());
        // Back first closes the open search panel, and the screen stays open, which the
        // isFinishing check confirms.
        main.onBackPressed();
        Host.idleFor(5500);
        assertFalse(searchPanel.isShown());
        assertFalse(main.isFinishing());

        // The drawer is taken as the first child of the window's content frame.
        DrawerLayout drawer = (DrawerLayout) ((ViewGroup) main.findViewById(android.R.id.content)).getChildAt(0);
        ((View) main.findViewById(R.id.logoImage).getParent()).performClick();
        // Frames are drawn for 1000 ms so the drawer's opening animation can complete before it is
        // checked.
        Host.drawFrames(1000);
        assertTrue(drawer.isDrawerOpen(GravityCompat.START));
    }
}
