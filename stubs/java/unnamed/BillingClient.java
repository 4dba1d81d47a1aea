// Stands in for Play Billing's BillingClient (not served; billing is not rebuilt). It connects,
// owns nothing and cannot sell: a purchase flow answers BILLING_UNAVAILABLE, so the app stays
// unpaid. Only a test's own call to recordPurchase makes a product owned.
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class BillingClient {

    public static final int OK = 0;
    public static final int BILLING_UNAVAILABLE = 3;
    public static final int ITEM_ALREADY_OWNED = 7;

    public interface ConnectionListener {
        void onSetupFinished(int responseCode);
    }

    private static final List<PurchaseRecord> owned = new ArrayList<>();

    /** For tests only: makes the product owned, as a completed purchase would. */
    public static void recordPurchase(String sku, String token) {
        owned.add(new PurchaseRecord(sku, token));
    }

    public BillingClient(Context context) {
    }

    /** Reports the connection on the main thread, after the caller has returned. */
    public void startConnection(final ConnectionListener listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onSetupFinished(OK);
            }
        });
    }

    public List<PurchaseRecord> queryPurchases(String skuType) {
        return new ArrayList<>(owned);
    }

    /** Returns the response code of the flow; no purchase can complete here. */
    public int launchBillingFlow(Activity activity, String sku, String skuType) {
        for (PurchaseRecord purchase : owned) {
            if (purchase.getSku().equals(sku)) {
                return ITEM_ALREADY_OWNED;
            }
        }
        return BILLING_UNAVAILABLE;
    }
}
