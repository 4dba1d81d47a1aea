/*
 * Drives the setup screen end to end through the Host and FirstRun helpers, and steers every
 * network request through the app.s3.endpoint system property, which each test sets before the
 * request it should affect. Each test reaches setup through openSetup and answers the storage
 * permission screen the app starts. runHost then lets the queued work finish, and the test checks
 * texts with shows and the bar with progress. The repositories are read through getInstance()
 * after that work, so they hold whatever the app stored. The third test serves its own reply from
 * a JDK HttpServer on a free local port instead of StubServer.
 */
package com.altemex.learningenglish.screen.initdata;

import static com.altemex.learningenglish.FirstRun.find;
import static com.altemex.learningenglish.FirstRun.runHost;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.altemex.learningenglish.Host;
import com.altemex.learningenglish.R;
import com.altemex.learningenglish.StubServer;
import com.altemex.learningenglish.data.model.DictionaryMapping;
import com.altemex.learningenglish.data.model.LanguagePack;
import com.altemex.learningenglish.permission.PermissionActivity;
import com.altemex.learningenglish.screen.maindictionary.MSMainDictionaryActivity;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import unnamed.DictionaryMappingRepository;
import unnamed.LanguagePackRepository;

/**
 * First-run setup as a new user meets it: with the server unreachable the pack list fails; opened
 * again with the stub server up, setup installs the default pack and the main screen opens; the
 * launch after that goes straight to the main screen. A pack download that fails, or a pack list
 * that cannot be parsed, stops the spinner.
 */
@RunWith(RobolectricTestRunner.class)
public class InitDataActivityTest {

    @Test
    public void failsWithoutServerThenInstallsDefaultPackAndNextLaunchOpensMain() throws Exception {
        // The first launch must fail to reach the server, so the endpoint points at
        // StubServer.unreachable() before setup opens; a system property is JVM-wide, so it stays
        // until something sets it again.
        System.setProperty("app.s3.endpoint", StubServer.unreachable());
        Activity setup = openSetup();
        assertTrue(Host.startNextActivity() instanceof PermissionActivity);
        assertTrue("the user allows storage", Host.answerPermissionRequest(true));
        runHost();
        assertTrue(shows(setup, setup.getString(R.string.msg_init_data_fetch_from_server_fail)));
        // A failed list fetch stores nothing in either repository.
        assertTrue(DictionaryMappingRepository.getInstance().getAllMappings().isEmpty());
        assertTrue(LanguagePackRepository.getInstance().getAllPacks().isEmpty());
        // A null here means the app asked for no new screen, so the user is left on setup with the
        // error.
        assertNull("setup stays open", Host.startNextActivity());

        // The test does not set the endpoint property again, so the second fetch goes wherever
        // StubServer.start() leaves it.
        StubServer.start();
        // Finishing every activity makes openSetup start from a fresh launch rather than from the
        // setup screen still open.
        Host.finishAll();
        setup = openSetup();
        assertTrue(Host.startNextActivity() instanceof PermissionActivity); // granted already: answers at once
        Host.idle();
        assertTrue(shows(setup, setup.getString(R.string.lbl_init_data_connect_server)));
        runHost(); // the pack list arrives; the default pack needs storage again
        assertTrue(Host.startNextActivity() instanceof PermissionActivity);
        Host.idle();
        assertEquals("download started", 50, progress(setup).getProgress());
        runHost();
        assertTrue(Host.startNextActivity() instanceof MSMainDictionaryActivity);

        List<LanguagePack> packs = LanguagePackRepository.getInstance().getAllPacks();
        assertEquals(2, packs.size());
        // The assert compares two booleans, so a fetched pack that is not the selected default
        // fails, and so does a default pack left unfetched.
        for (LanguagePack pack : packs) {
            assertEquals("only the default pack is fetched: " + pack.getCode(),
                    pack.isSelectedDefault(), pack.getStoredFilePath() != null);
        }
        // The pack must end up at the app's database path and must not remain under external files
        // at langpack/en_en.db.
        File installed = setup.getDatabasePath("en_en.db");
        assertTrue("moved where DictionaryDatabaseHelper opens it", installed.isFile());
        assertFalse(new File(setup.getExternalFilesDir(null), "langpack/en_en.db").exists());
        List<DictionaryMapping> mappings = DictionaryMappingRepository.getInstance().getMappingsByCode("EN_EN");
        assertEquals(1, mappings.size());
        // Only the file name of the mapping's stored path is compared, so its directory part is
        // not checked.
        assertEquals(installed.getName(), new File(mappings.get(0).getFilePath()).getName());

        Host.finishAll();
        // A launch after setup waits the same 1000 ms that openSetup waits after the splash, and
        // must then land on the main screen instead of setup.
        Host.launchApp();
        Host.idleFor(1000);
        assertTrue("a dictionary is installed", Host.startNextActivity() instanceof MSMainDictionaryActivity);
    }

    @Test
    public void aFailedPackDownloadStopsTheSpinner() throws Exception {
        StubServer.start();
        Activity setup = openSetup();
        assertTrue(Host.startNextActivity() instanceof PermissionActivity);
        assertTrue(Host.answerPermissionRequest(true));
        runHost(); // the pack list arrives
        // The pack list has already arrived from the stub server, so switching to the unreachable
        // address here makes only the pack download fail.
        System.setProperty("app.s3.endpoint", StubServer.unreachable());
        assertTrue(Host.startNextActivity() instanceof PermissionActivity);
        Host.idle();
        // The spinner is checked visible first, so the later false from isShown() shows the error
        // hid it rather than that it never appeared.
        assertTrue(progress(setup).isShown());
        runHost();
        assertTrue(shows(setup, setup.getString(R.string.msg_init_data_download_fail)));
        assertFalse("the spinner stops with the error", progress(setup).isShown());
    }

    @Test
    public void aPackListThatCannotBeParsedStopsTheSpinner() throws Exception {
        // Port 0 asks the OS for a free port; the handler answers 200 with a plain-text body, so
        // the request succeeds at the HTTP level and only parsing the pack list can fail.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            byte[] body = "Service unavailable".getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        try {
            System.setProperty("app.s3.endpoint", "http://127.0.0.1:" + server.getAddress().getPort());
            Activity setup = openSetup();
            assertTrue(Host.startNextActivity() instanceof PermissionActivity);
            assertTrue(Host.answerPermissionRequest(true));
            runHost();
            assertTrue(shows(setup, setup.getString(R.string.msg_init_data_fetch_from_server_fail)));
            assertFalse("the spinner stops with the error", progress(setup).isShown());
        } finally {
            // Stopping in finally frees the port even when an assert fails; the endpoint property
            // still names this port afterwards.
            server.stop(0);
        }
    }

    /** Launches the app and follows the splash to the setup screen. */
    private static Activity openSetup() {
        Host.launchApp();
        // Takes every started activity while there are any, and each one must be the splash; any
        // other type fails the test.
        for (Activity next; (next = Host.startNextActivity()) != null; ) {
            assertTrue(next instanceof com.altemex.learningenglish.screen.splash.SplashActivity);
        }
        // After 1000 ms of scheduler time, the next started activity must be the setup screen.
        Host.idleFor(1000);
        Activity setup = Host.startNextActivity();
        assertTrue(setup instanceof InitDataActivity);
        return setup;
    }

    private static boolean shows(Activity activity, String text) {
        // True when FirstRun.find locates a TextView with this text in the activity.
        return find(activity, TextView.class, text) != null;
    }

    private static ProgressBar progress(Activity activity) {
        // With a null text, find looks up a ProgressBar without matching any text; the assert
        // turns a missing bar into a clear failure instead of a later NullPointerException.
        ProgressBar bar = find(activity, ProgressBar.class, null);
        assertNotNull(bar);
        return bar;
    }
}
