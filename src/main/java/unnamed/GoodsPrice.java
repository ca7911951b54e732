package unnamed;

import java.io.Serializable;

/**
 * A goods' price as the detail shows it: the amount and the currency sign.
 */
public class GoodsPrice implements Serializable {

    public String value;
    public String currencySymbol;

    public GoodsPrice(String value, String currencySymbol) {
        this.value = value;
        this.currencySymbol = currencySymbol;
    }
}
