package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.altemex.learningenglish.FirstRun;
import com.altemex.learningenglish.Host;
import com.altemex.learningenglish.R;
import com.altemex.learningenglish.screen.maindictionary.MSMainDictionaryActivity;
import com.altemex.learningenglish.screen.removeads.RemoveAdsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * A remove-ads purchase the billing service reports as owned (recorded by this test) is taken when
 * the Remove ads screen connects: the offer hides, the token is stored and the translator's banner
 * no longer loads.
 */
@RunWith(RobolectricTestRunner.class)
public class RemoveAdsPresenterTest {

    @Test
    public void ownedPurchaseTurnsAdsOff() {
        BillingClient.recordPurchase("bubble_dict_1.2_usd", "token-1");
        MSMainDictionaryActivity main = FirstRun.openMainScreen();
        FirstRun.described(main, "Menu").performClick();
        Host.drawFrames(1000);
        ((View) FirstRun.find(main.findViewById(R.id.sidebar_layout), TextView.class, "Remove ads").getParent()).performClick();
        Activity removeAds = Host.startNextActivity();
        assertTrue(removeAds instanceof RemoveAdsActivity);
        Host.idle();

        Button buy = FirstRun.find(removeAds, Button.class, "Remove ads");
        assertEquals(View.GONE, ((View) buy.getParent()).getVisibility());
        assertFalse(PreferenceHelper.getInstance().getBoolean("allow_show_ads", true));
        assertEquals("token-1", PreferenceHelper.getInstance().getString("remove_ads_t", null));

        Host.finishAll();
        Host.launchApp(); // the next launch
        while (!(Host.top() instanceof MSMainDictionaryActivity)) {
            if (Host.startNextActivity() == null) {
                Host.idleFor(1000); // the splash's delay
            }
        }
        Host.idle();
        assertEquals("no banner", "", FirstRun.find(Host.top(), AdView.class, null).getText().toString());
    }
}
