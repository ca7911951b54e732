package unnamed;

import org.json.JSONObject;

/**
 * A line of an order being submitted, as far as paying for it goes: who is paid and who sells.
 */
public class OrderItem {

    public String payeeId;
    public String sellerId;

    public OrderItem(JSONObject json) {
        payeeId = json.optString("PayeeID");
        sellerId = json.optString("SellerID");
    }
}
