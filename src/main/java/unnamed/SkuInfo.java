package unnamed;

import org.json.JSONObject;

import java.io.Serializable;

/**
 * One option pair of a goods item that is sold: its id, price and stock.
 */
public class SkuInfo implements Serializable {

    public long id;
    public String price;
    public int stock;

    /**
     * Missing keys give 0 for id and stock and an empty string for price, never null.
     */
    public SkuInfo(JSONObject json) {
        id = json.optLong("ID");
        price = json.optString("Price");
        stock = json.optInt("Stock");
    }
}
