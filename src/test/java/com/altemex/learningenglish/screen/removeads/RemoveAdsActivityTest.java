package com.altemex.learningenglish.screen.removeads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.Button;

import com.altemex.learningenglish.FirstRun;
import com.altemex.learningenglish.Host;
import com.altemex.learningenglish.R;
import com.altemex.learningenglish.screen.maindictionary.MSMainDictionaryActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import unnamed.AdView;
import unnamed.BillingClient;
import unnamed.PreferenceHelper;

/**
 * Remove ads from the drawer with nothing bought: the purchase fails with a toast and the ads stay.
 * A remove-ads purchase the billing service then reports as owned (recorded by this test) is taken
 * when the screen connects again: the offer hides, the token is stored and the translator's banner
 * no longer loads.
 */
@RunWith(RobolectricTestRunner.class)
public class RemoveAdsActivityTest {

    @Test
    public void unpaidPurchaseFailsAndAdsStayThenOwnedPurchaseTurnsAdsOff() {
        MSMainDictionaryActivity main = FirstRun.openMainScreen();
        Activity removeAds = FirstRun.openFromDrawer(main, "Remove ads");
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

        BillingClient.recordPurchase("bubble_dict_1.2_usd", "token-1");
        FirstRun.drawerRow(main, "Remove ads").performClick(); // the drawer is still open
        removeAds = Host.startNextActivity();
        assertTrue(removeAds instanceof RemoveAdsActivity);
        Host.idle();
        buy = FirstRun.find(removeAds, Button.class, "Remove ads");
        assertEquals(View.GONE, ((View) buy.getParent()).getVisibility());
        assertFalse(PreferenceHelper.getInstance().getBoolean("allow_show_ads", true));
        assertEquals("token-1", PreferenceHelper.getInstance().getString("remove_ads_t", null));

        main = FirstRun.launchAgain();
        assertEquals("no banner", "", FirstRun.find(main, AdView.class, null).getText().toString());
    }
}
