package unnamed;

import org.json.JSONObject;

/**
 * A coupon or promotion that an order can use: type 0 none, 1 a reduction from a spend
 * (condition, also threshold) of an amount (benefit, also amount), 3 a plain reduction.
 */
public class CartLine {

    public int id;
    public int type;
    public boolean selected;
    public TextPair condition;
    public TextPair benefit;
    public TextPair threshold;
    public TextPair amount;

    public CartLine(JSONObject json) {
        // A missing ID reads as -1.
        id = json.optInt("ID", -1);
        type = json.optInt("Type");
        selected = json.optBoolean("Selected");
        condition = new TextPair(null, "Condition", json.optString("Condition"));
        // threshold and amount are the same TextPair objects as condition and benefit, so a change
        // through one name shows through the other.
        threshold = condition;
        benefit = new TextPair(null, "Benefit", json.optString("Benefit"));
        amount = benefit;
    }
}
