/*
 * Four launches run in one test, and shown dialogs are counted with ShadowDialog's list, which
 * this test relies on to keep growing across launches. prompt(count) checks that count, then
 * returns the latest dialog after checking its title. Before the second prompt's positive button
 * is tapped, the package manager is given a browser activity for http views and activity checking
 * is turned on. The store intent therefore meets a device that can handle http views. Checking is
 * turned off again before the started intent is read.
 */
package com.altemex.learningenglish.screen.maindictionary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ComponentName;
import android.net.Uri;
import android.support.v7.app.AlertDialog;
import android.widget.TextView;

import com.altemex.learningenglish.FirstRun;
import com.altemex.learningenglish.Host;
import com.altemex.learningenglish.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * The main screen asks for a rating from the second launch on, again after a cancel, never after
 * the user accepted; accepting opens the store listing, or its web address where no store app is
 * installed.
 */
@RunWith(RobolectricTestRunner.class)
public class RatePromptTest {

    @Test
    public void ratePromptFromSecondLaunchUntilAccepted() {
        FirstRun.openMainScreen();
        // The first launch must show no dialog, so the later counts of 1 and 2 are the prompts
        // themselves.
        assertEquals("no prompt on the first launch", 0, ShadowDialog.getShownDialogs().size());

        FirstRun.launchAgain();
        AlertDialog prompt = prompt(1);
        // The negative button is the cancel, so the next launch must prompt again.
        prompt.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        Host.idle();

        FirstRun.launchAgain();
        prompt = prompt(2);
        Application app = RuntimeEnvironment.getApplication();
        ComponentName browser = new ComponentName("com.example.browser", "com.example.browser.Browser");
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(browser);
        IntentFilter web = new IntentFilter(Intent.ACTION_VIEW);
        web.addCategory(Intent.CATEGORY_DEFAULT);
        web.addDataScheme("http");
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(browser, web);
        shadowOf(app).checkActivities(true); // a device with a browser and no store app
        prompt.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Host.idle();
        shadowOf(app).checkActivities(false);
        Intent store = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        // Where only http views can be handled, the started intent must carry the http store
        // address for this package.
        assertEquals(Uri.parse("http://play.google.com/store/apps/details?id=com.altemex.learningenglish"), store.getData());

        FirstRun.launchAgain();
        // The count stays at 2, so the launch after the accept showed no new dialog.
        assertEquals("no prompt once accepted", 2, ShadowDialog.getShownDialogs().size());
    }

    /** The rate prompt, shown as the count-th dialog of the run. */
    private static AlertDialog prompt(int count) {
        // The count covers every dialog shown in this test, not only prompts, so any other dialog
        // would shift it.
        assertEquals(count, ShadowDialog.getShownDialogs().size());
        AlertDialog prompt = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(prompt.isShowing());
        // The title must match lbl_rate_app_title, so a different dialog cannot pass as the
        // prompt.
        TextView title = prompt.findViewById(R.id.alertTitle);
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.lbl_rate_app_title), title.getText().toString());
        return prompt;
    }
}
