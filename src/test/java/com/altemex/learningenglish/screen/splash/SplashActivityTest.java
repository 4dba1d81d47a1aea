/*
 * A single test steps through two SplashActivity instances in turn. Each Host.startNextActivity
 * call takes the next queued activity start, and null means nothing is queued. The order of the
 * launches and the idle and delay steps is what the assertions depend on.
 */
package com.altemex.learningenglish.screen.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.altemex.learningenglish.Host;
import com.altemex.learningenglish.permission.PermissionActivity;
import com.altemex.learningenglish.screen.initdata.InitDataActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import unnamed.AccountRepository;

/** Start-up routing on a fresh install (the installed-dictionary route: InitDataActivityTest). */
@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    @Test
    public void freshInstallStoresEnglishRestartsAndOpensOneSetupScreen() {
        Activity first = Host.launchApp();
        assertTrue(first instanceof SplashActivity);
        assertTrue("restarts so the locale applies", first.isFinishing());
        // After the first launch getUserId reports "en".
        assertEquals("en", AccountRepository.getInstance().getUserId());

        Activity second = Host.startNextActivity();
        assertTrue(second instanceof SplashActivity);
        assertFalse("the language is set: no second restart", second.isFinishing());
        // Plain idling does not advance the clock, so the delayed routing has not run yet.
        Host.idle();
        assertNull("nothing opens before the delay", Host.startNextActivity());

        // Advancing 1000 ms releases the delayed routing.
        Host.idleFor(1000);
        assertTrue("no dictionary: setup", Host.startNextActivity() instanceof InitDataActivity);
        assertTrue(second.isFinishing());
        // Starts come out in the order they were queued: the setup screen first, then its
        // permission screen.
        assertTrue("setup asks for storage", Host.startNextActivity() instanceof PermissionActivity);
        assertNull("the finished first splash opens no second setup", Host.startNextActivity());
    }
}
