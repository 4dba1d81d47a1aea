package com.altemex.learningenglish.screen.removeads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.altemex.learningenglish.FirstRun;
import com.altemex.learningenglish.Host;
import com.altemex.learningenglish.R;
import com.altemex.learningenglish.screen.maindictionary.MSMainDictionaryActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import unnamed.AdView;
import unnamed.PreferenceHelper;

/**
 * Remove ads from the drawer with nothing bought: the purchase fails with a toast and the ads stay.
 */
@RunWith(RobolectricTestRunner.class)
public class RemoveAdsActivityTest {

    @Test
    public void unpaidPurchaseFailsAndAdsStay() {
        MSMainDictionaryActivity main = FirstRun.openMainScreen();
        FirstRun.described(main, "Menu").performClick();
        Host.drawFrames(1000);
        ((View) FirstRun.find(main.findViewById(R.id.sidebar_layout), TextView.class, "Remove ads").getParent()).performClick();
        Activity removeAds = Host.startNextActivity();
        assertTrue(removeAds instanceof RemoveAdsActivity);
        Host.idle();

        Button buy = FirstRun.find(removeAds, Button.class, "Remove ads");
        buy.performClick();
        Host.idle();
        assertEquals(removeAds.getString(R.string.REMOVE_ADS_PURCHASE_FAILED), ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, ((View) buy.getParent()).getVisibility());
        assertTrue(PreferenceHelper.getInstance().getBoolean("allow_show_ads", true));
        assertNull(PreferenceHelper.getInstance().getString("remove_ads_t", null));

        FirstRun.described(removeAds, "Back").performClick();
        assertSame(main, Host.top());
        assertEquals("the translator's banner", "Ad", FirstRun.find(main, AdView.class, null).getText().toString());
    }
}
