package unnamed;

import org.json.JSONObject;

/**
 * A seller of an order: who is paid and who sells (user ids).
 */
public class OrderItem {

    public String payeeId;
    public String sellerId;

    /**
     * Missing ids read as empty strings, never null.
     */
    public OrderItem(JSONObject json) {
        payeeId = json.optString("PayeeID");
        sellerId = json.optString("SellerID");
    }
}
