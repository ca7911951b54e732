package unnamed;

import org.json.JSONObject;

/**
 * A freight quote for the goods of one kind (the seller's number; 0 for the whole cart).
 */
public class FreightItem {

    public int kind;
    public FreightQuote quote;

    public FreightItem(JSONObject json) {
        // Kind falls back to 0, the whole cart, where absent.
        kind = json.optInt("Kind");
        quote = new FreightQuote(json);
    }
}
