/*
 * Both tests start from the main screen after the first-run setup and work on pack rows, each
 * found as the row around a pack's label and queried by content description. The first downloads
 * the second pack and checks its progress, database file and mapping. It then goes back, changes
 * the dictionary in settings, and follows the restart through the splash screen to a fresh main
 * screen. The second points the storage address at a closed port for the download alone and checks
 * that nothing was installed. In both, the download request passes through PermissionActivity
 * before the transfer runs.
 */
package com.altemex.learningenglish.screen.getlangpack;

import static com.altemex.learningenglish.FirstRun.described;
import static com.altemex.learningenglish.FirstRun.find;
import static com.altemex.learningenglish.FirstRun.rowOf;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.altemex.learningenglish.FirstRun;
import com.altemex.learningenglish.Host;
import com.altemex.learningenglish.StubServer;
import com.altemex.learningenglish.permission.PermissionActivity;
import com.altemex.learningenglish.screen.maindictionary.MSMainDictionaryActivity;
import com.altemex.learningenglish.screen.splash.SplashActivity;
import com.altemex.learningenglish.widget.searchablespinner.SearchableSpinner;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import unnamed.DictionaryMappingRepository;
import unnamed.PreferenceHelper;

/**
 * Language packs as a new user meets them: the packs screen lists the stub's two packs, the
 * default one installed; the second downloads from storage with progress, is installed and is then
 * offered by the settings' dictionary choice, whose change restarts the app on that dictionary. A
 * download that fails leaves the pack to download again.
 */
@RunWith(RobolectricTestRunner.class)
public class GetLangPackActivityTest {

    @Test
    public void secondPackDownloadsInstallsAndIsOfferedInSettings() {
        MSMainDictionaryActivity main = FirstRun.openMainScreen();
        Activity packs = FirstRun.openFromDrawer(main, "Language packs");
        assertTrue(packs instanceof GetLangPackActivity);
        Host.idleFor(100);
        View english = rowOf(find(packs, TextView.class, "English - English"));
        View vietnamese = rowOf(find(packs, TextView.class, "English - Vietnamese"));
        assertTrue(described(english, "Installed").isShown());
        assertFalse(described(english, "Download").isShown());
        assertTrue(described(vietnamese, "Download").isShown());
        assertFalse(described(vietnamese, "Downloading").isShown());

        described(vietnamese, "Download").performClick();
        // The download opens the permission screen first; storage was granted during the setup, so
        // starting it is enough and no answer is given.
        assertTrue(Host.startNextActivity() instanceof PermissionActivity); // storage allowed at setup
        Host.idleFor(100);
        assertTrue(described(vietnamese, "Downloading").isShown());
        // The transfer has not run yet, so progress is 0; it must reach 100 once runHost below has
        // processed it.
        assertEquals(0, find(vietnamese, ProgressBar.class, null).getProgress());
        FirstRun.runHost(); // the transfer service downloads dictionaries/en_vi.db
        Host.idleFor(100);
        assertFalse(described(vietnamese, "Downloading").isShown());
        assertTrue(described(vietnamese, "Installed").isShown());
        assertEquals(100, find(vietnamese, ProgressBar.class, null).getProgress());
        // The pack counts as installed in two places: a database file under the app's database
        // path and one mapping for the EN_VI code.
        assertTrue(packs.getDatabasePath("en_vi.db").isFile());
        assertEquals(1, DictionaryMappingRepository.getInstance().getMappingsByCode("EN_VI").size());

        packs.onBackPressed();
        // Lets the back navigation complete before settings are opened from the main screen.
        Host.settle();
        Activity settings = FirstRun.openSettings(main);
        View dictionaryChoice = find(settings, TextView.class, "English - English");
        // Climbs from the label to the enclosing SearchableSpinner, because the click that opens
        // the choice goes to the spinner, not to its text.
        while (!(dictionaryChoice instanceof SearchableSpinner)) {
            dictionaryChoice = (View) dictionaryChoice.getParent();
        }
        dictionaryChoice.performClick();
        Host.idleFor(100);
        // The spinner shows its list in a support DialogFragment tagged searchable_spinner, so the
        // list is looked up inside that dialog's window.
        DialogFragment choice = (DialogFragment) ((FragmentActivity) settings).getSupportFragmentManager()
                .findFragmentByTag("searchable_spinner");
        ListView offered = find(choice.getDialog().getWindow().getDecorView(), ListView.class, null);
        // Two dictionaries are offered: the default English pack and the one just installed.
        assertEquals(2, offered.getAdapter().getCount());
        View row = find(offered, TextView.class, "English - Vietnamese");
        // performItemClick needs the row's adapter position, and the same number is passed as the
        // id.
        int position = offered.getPositionForView(row);
        offered.performItemClick(row, position, position);
        Host.idleFor(100);
        assertEquals("EN_VI", PreferenceHelper.getInstance().getString("LANGUAGE_TYPE", null));
        // Choosing the pack stores EN_VI under LANGUAGE_TYPE and finishes settings; the restart
        // then begins at the splash screen.
        assertTrue("restarts", settings.isFinishing());

        assertTrue(Host.startNextActivity() instanceof SplashActivity);
        Host.idleFor(1000);
        // The splash screen gets a second of device time, and the next requested activity must
        // then be a new main screen.
        MSMainDictionaryActivity restarted = (MSMainDictionaryActivity) Host.startNextActivity();
        Host.idleFor(100);
        // Seeing "able" but not "abandon" shows the tab now lists the Vietnamese pack's words
        // instead of the English pack's.
        assertNotNull("the dictionary tab lists the new pack's words", find(restarted, TextView.class, "able"));
        assertNull(find(restarted, TextView.class, "abandon"));
    }

    @Test
    public void aFailedDownloadOffersThePackAgain() throws Exception {
        FirstRun.openMainScreen();
        // The packs screen is launched directly here instead of from the drawer; openMainScreen
        // still runs the setup first.
        Activity packs = Host.launch(GetLangPackActivity.class, null);
        Host.idleFor(100);
        // The current storage address is saved so the finally block can restore it for later tests
        // in the same JVM, which read the same property.
        String storage = System.getProperty("app.s3.endpoint");
        // unreachable gives a just-freed local port with no listener, so the download's connection
        // fails.
        System.setProperty("app.s3.endpoint", StubServer.unreachable());
        View vietnamese = rowOf(find(packs, TextView.class, "English - Vietnamese"));
        try {
            described(vietnamese, "Download").performClick();
            assertTrue(Host.startNextActivity() instanceof PermissionActivity);
            Host.idleFor(100);
            assertTrue(described(vietnamese, "Downloading").isShown());
            FirstRun.runHost();
        } finally {
            System.setProperty("app.s3.endpoint", storage);
        }
        Host.idleFor(100);
        // After the failure the row is back to Download and neither the EN_VI mapping nor en_vi.db
        // exists, so a later attempt starts from nothing installed.
        assertTrue(described(vietnamese, "Download").isShown());
        assertFalse(described(vietnamese, "Downloading").isShown());
        assertTrue(DictionaryMappingRepository.getInstance().getMappingsByCode("EN_VI").isEmpty());
        assertFalse(packs.getDatabasePath("en_vi.db").exists());
    }
}
