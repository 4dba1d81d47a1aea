/*
 * Opens the main screen through the first-run setup, opens About from the drawer by its label,
 * finds the about text by its string resource, and taps the control described as Back.
 */
package com.altemex.learningenglish.screen.aboutus;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;

import com.altemex.learningenglish.FirstRun;
import com.altemex.learningenglish.Host;
import com.altemex.learningenglish.R;
import com.altemex.learningenglish.screen.maindictionary.MSMainDictionaryActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** About, opened from the drawer, shows its text and closes from its icon. */
@RunWith(RobolectricTestRunner.class)
public class AboutUsActivityTest {

    @Test
    public void showsTextAndClosesFromIcon() {
        MSMainDictionaryActivity main = FirstRun.openMainScreen();
        Activity about = FirstRun.openFromDrawer(main, "About");
        assertTrue(about instanceof AboutUsActivity);
        assertNotNull(FirstRun.find(about, TextView.class, about.getString(R.string.about_us_content_message)));

        FirstRun.described(about, "Back").performClick();
        // Closing is checked by isFinishing and by the main screen being the top activity again;
        // nothing here drives the lifecycle further.
        assertTrue(about.isFinishing());
        assertSame(main, Host.top());
    }
}
