/*
 * Runs the first-run setup against the stub server up to PermissionActivity, refuses the request,
 * and checks the rationale dialog's title and both buttons. It then taps OK and reads the next
 * started intent to confirm it opens the system's app-details settings for this package. Storage
 * is granted directly and the app is brought back to the foreground, after which the host is
 * pumped until the main dictionary screen is on top.
 */
package com.altemex.learningenglish.permission;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.provider.Settings;

import com.altemex.learningenglish.FirstRun;
import com.altemex.learningenglish.Host;
import com.altemex.learningenglish.StubServer;
import com.altemex.learningenglish.screen.maindictionary.MSMainDictionaryActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * The first run asks for storage through the permission screen: the user denies, the rationale
 * offers the app's settings, the user allows storage there and the setup goes on to the main
 * screen.
 */
@RunWith(RobolectricTestRunner.class)
public class PermissionActivityTest {

    @Test
    public void deniedShowsRationaleThenGrantedInSettings() {
        // Sets the app's server address properties to the stub before the first run launches, so
        // any request the setup makes goes to it.
        StubServer.start();
        FirstRun.launchTo(PermissionActivity.class);
        // Refusing must succeed: a false result means there was no request on screen to answer.
        assertTrue(Host.answerPermissionRequest(false));
        Host.idle();

        AlertDialog rationale = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(rationale.isShowing());
        assertEquals("Info", shadowOf(rationale).getTitle().toString());
        assertEquals("OK", rationale.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
        assertEquals("Cancel", rationale.getButton(DialogInterface.BUTTON_NEGATIVE).getText().toString());
        rationale.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Host.idle();
        // getNextStartedActivity takes the intent off the application's queue, so this is the
        // first activity requested after the OK tap.
        Intent settings = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        assertEquals("package:com.altemex.learningenglish", settings.getDataString());

        Host.grantPermissions("android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE");
        Host.visitOtherApp(); // the user allows storage in the app's settings and comes back
        // Bounded at ten rounds so a setup that stalls fails the assertion below instead of
        // looping; each round runs the host and then starts the next requested activity.
        for (int step = 0; step < 10 && !(Host.top() instanceof MSMainDictionaryActivity); step++) {
            FirstRun.runHost();
            Host.startNextActivity();
        }
        assertTrue("the setup went on: " + Host.top(), Host.top() instanceof MSMainDictionaryActivity);
    }
}
