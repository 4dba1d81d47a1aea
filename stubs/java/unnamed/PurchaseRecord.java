// Stands in for Play Billing's Purchase (not served): the product id and purchase token of one
// owned purchase.
package unnamed;

public class PurchaseRecord {

    private final String sku;
    private final String token;

    public PurchaseRecord(String sku, String token) {
        this.sku = sku;
        this.token = token;
    }

    public String getSku() {
        return sku;
    }

    public String getToken() {
        return token;
    }
}
