package com.altemex.learningenglish.screen.bubbletranslator;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import com.altemex.learningenglish.FirstRun;
import com.altemex.learningenglish.Host;
import com.altemex.learningenglish.R;
import com.altemex.learningenglish.screen.maindictionary.MSMainDictionaryActivity;
import com.altemex.learningenglish.widget.bubble.BubbleLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import unnamed.BubbleFixture;
import unnamed.PreferenceHelper;

/**
 * The bubble's settings screen, opened from the drawer while the bubble shows: dropping the bubble
 * on the trash removes it and turns the screen's switch off, so that one tap turns the bubble on
 * again; the next tap turns it off.
 */
@RunWith(RobolectricTestRunner.class)
public class BubbleTranslatorActivityTest {

    @Test
    public void bubbleDroppedOnTrashTurnsSwitchOffAndSwitchTurnsItOnAndOff() throws Exception {
        MSMainDictionaryActivity main = BubbleFixture.openMainScreenWithBubble();
        BubbleTranslatorActivity settings = (BubbleTranslatorActivity) FirstRun.openFromDrawer(main, "Screen lookup");
        Host.idleFor(1000);
        assertNotNull("the guideline list", FirstRun.find(settings.getWindow().getDecorView(), TextView.class, "demo recent"));
        BubbleLayout bubble = BubbleFixture.window(BubbleLayout.class);
        assertNotNull(bubble);

        // the trash waits at the bottom centre of the screen
        View screen = settings.getWindow().getDecorView();
        BubbleFixture.dragBubble(bubble, screen.getWidth() / 2, screen.getHeight() - 40);
        Host.idleFor(1000);
        assertNull("the bubble is gone", BubbleFixture.window(BubbleLayout.class));

        FirstRun.tapSwitch(settings.findViewById(R.id.switchView));
        assertNotNull("the switch was off: a tap turns the bubble on", BubbleFixture.window(BubbleLayout.class));
        assertTrue(PreferenceHelper.getInstance().getBoolean("enable_screen_bubble", false));

        FirstRun.tapSwitch(settings.findViewById(R.id.switchView));
        assertNull("the next tap turns it off", BubbleFixture.window(BubbleLayout.class));
        assertFalse(PreferenceHelper.getInstance().getBoolean("enable_screen_bubble", true));
    }
}
