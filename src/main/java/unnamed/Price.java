package unnamed;

import org.json.JSONObject;

import java.util.Locale;

/**
 * A price as the server gives it: the amount and its currency sign.
 */
public class Price implements java.io.Serializable {

    public double value;
    public String currency;

    public Price(JSONObject json) {
        // A missing Value gives NaN.
        value = json.optDouble("Value");
        currency = json.optString("Currency");
    }

    /** The amount with two decimals behind the currency sign, e.g. "¥12.50". */
    public String format() {
        // Locale.US keeps the decimal point a dot whatever the device's locale, e.g. 12.5 gives
        // "12.50".
        return currency + String.format(Locale.US, "%.2f", value);
    }
}
