package unnamed;

import org.json.JSONObject;

/**
 * The coupon or promotion the server chose for a price: the amount it takes off.
 */
public class QuoteChoice {

    public String amount;

    public QuoteChoice(JSONObject json) {
        // Kept as the server's text. A missing Amount gives an empty string.
        amount = json.optString("Amount");
    }
}
