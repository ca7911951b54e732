package unnamed;

import org.json.JSONObject;

/**
 * A part of a price the server works out: a discount (how many apply, the amount), the freight
 * (its fee), or the coupons (how many the order can take, the one chosen).
 */
public class QuoteItem {

    public int count;
    public TextPair amount;
    public TextPair fee;
    public QuoteChoice selected;

    public QuoteItem(JSONObject json) {
        // 0 when Count is missing.
        count = json.optInt("Count");
        // Each part is null when its object is absent, so callers must check. Only its Value text
        // is kept.
        amount = json.optJSONObject("Amount") != null ? new TextPair(null, "Amount", json.optJSONObject("Amount").optString("Value")) : null;
        fee = json.optJSONObject("Fee") != null ? new TextPair(null, "Fee", json.optJSONObject("Fee").optString("Value")) : null;
        selected = json.optJSONObject("Selected") != null ? new QuoteChoice(json.optJSONObject("Selected")) : null;
    }
}
