package unnamed;

import android.app.Activity;

import java.util.List;

/**
 * Connects to billing for an activity and reports to its listener: onConnected once the
 * connection is up, owned purchases through onPurchasesUpdated, and any failing response code
 * through onError.
 */
public class BillingHelper {

    public interface BillingListener {
        void onConnected();

        void onPurchasesUpdated(List<PurchaseRecord> purchases);

        void onError(int error);
    }

    private final Activity activity;
    private final BillingListener listener;
    private final BillingClient client;

    public BillingHelper(Activity activity, final BillingListener listener) {
        this.activity = activity;
        this.listener = listener;
        client = new BillingClient(activity);
        client.startConnection(new BillingClient.ConnectionListener() {
            @Override
            public void onSetupFinished(int responseCode) {
                if (responseCode == BillingClient.OK) {
                    listener.onConnected();
                } else {
                    listener.onError(responseCode);
                }
            }
        });
    }

    public void queryPurchases() {
        List<PurchaseRecord> purchases = client.queryPurchases("inapp");
        if (purchases != null && !purchases.isEmpty()) {
            listener.onPurchasesUpdated(purchases);
        }
    }

    /**
     * oldSku names a product being replaced; in-app products replace none, so it is not used.
     */
    public void launchPurchase(String sku, String oldSku, String skuType) {
        int responseCode = client.launchBillingFlow(activity, sku, skuType);
        if (responseCode != BillingClient.OK) {
            listener.onError(responseCode);
        }
    }
}
