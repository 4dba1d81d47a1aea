/*
 * Sells the ad-removal purchase through a billing helper and reflects ownership in a bound flag.
 * Once the helper connects, existing purchases are queried. Any update that contains the product
 * stores its token, turns off the ad preference and sets the flag. Errors only show a toast.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.databinding.ObservableBoolean;
import android.widget.Toast;

import java.util.List;

import com.altemex.learningenglish.R;

public class RemoveAdsPresenter implements RemoveAdsContract.RemoveAdsPresenterContract{
    private Context context;
    private RemoveAdsContract.RemoveAdsViewContract view;
    private BillingHelper billing;
    public ObservableBoolean adsRemoved;
    private PreferenceHelper preferences;

    public RemoveAdsPresenter(Context context,RemoveAdsContract.RemoveAdsViewContract contract){
        this.context = context;
        view = contract;
        setUp();
    }

    private void setUp(){
        adsRemoved = new ObservableBoolean();
        // The context must be an Activity, or this cast throws.
        billing = new BillingHelper((Activity)context, new BillingCallback());
        preferences = PreferenceHelper.getInstance();
    }

    @Override
    public void onShown() {
    }

    @Override
    public void onHidden() {
    }

    public void close(){
        view.close();
    }

    /**
     * Uses the same product id that onPurchasesUpdated matches, with a null second argument and
     * the inapp purchase type.
     */
    public void purchaseRemoveAds(){
        billing.launchPurchase("bubble_dict_1.2_usd",null, "inapp");
    }

    class BillingCallback implements BillingHelper.BillingListener {
        @Override
        public void onConnected() {
            billing.queryPurchases();
        }

        @Override
        public void onPurchasesUpdated(List<PurchaseRecord> purchases) {
            // Expects a non-null list. Only the first matching record is stored, and adsRemoved is
            // never set back to false here.
            for(PurchaseRecord purchase : purchases){
                if(purchase.getSku().equals("bubble_dict_1.2_usd")){
                    adsRemoved.set(true);
                    preferences.putString("remove_ads_t",purchase.getToken());
                    preferences.putBoolean("allow_show_ads",false);
                    break;
                }
            }
        }

        @Override
        public void onError(int error) {
            // The error code is not used; every failure shows the same message.
            Toast.makeText(context,context.getString(R.string.REMOVE_ADS_PURCHASE_FAILED),Toast.LENGTH_LONG).show();
        }
    }
}
