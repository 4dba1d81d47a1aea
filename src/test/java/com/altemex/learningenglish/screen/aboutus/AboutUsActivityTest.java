package com.altemex.learningenglish.screen.aboutus;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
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
        FirstRun.described(main, "Menu").performClick();
        Host.drawFrames(1000);
        ((View) FirstRun.find(main.findViewById(R.id.sidebar_layout), TextView.class, "About").getParent()).performClick();
        Activity about = Host.startNextActivity();
        assertTrue(about instanceof AboutUsActivity);
        assertNotNull(FirstRun.find(about, TextView.class, about.getString(R.string.about_us_content_message)));

        FirstRun.described(about, "Back").performClick();
        assertTrue(about.isFinishing());
        assertSame(main, Host.top());
    }
}
