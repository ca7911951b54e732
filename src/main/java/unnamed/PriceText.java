package unnamed;

import org.json.JSONObject;

/**
 * An amount as the server writes it ("8.00"), with its currency sign and what it is ("Freight").
 */
public class PriceText {

    public String value;
    public String currency;
    public String label;

    public PriceText(JSONObject json) {
        // Kept as the server's text, so no rounding or formatting applies.
        value = json.optString("Value");
        // ¥ is used only when the key is missing. An empty value stays empty.
        currency = json.optString("Currency", "¥");
        label = json.optString("Label");
    }

    /** The amount behind its sign, e.g. "¥8.00". */
    public String display() {
        return currency + value;
    }

    /** What the amount is, and the amount: "Freight ¥8.00". */
    public String describe() {
        return label + " " + display();
    }
}
