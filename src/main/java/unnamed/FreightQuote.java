package unnamed;

import org.json.JSONObject;

/**
 * The freight for one seller's goods: status 1 with its price, 0 or -1 with the reason there is
 * none.
 */
public class FreightQuote {

    public int status;
    public String message;
    public PriceText price;

    public FreightQuote(JSONObject json) {
        status = json.optInt("Status");
        message = json.optString("Message");
        // Price is null where the object has none, so check it before use.
        price = json.optJSONObject("Price") != null ? new PriceText(json.optJSONObject("Price")) : null;
    }
}
