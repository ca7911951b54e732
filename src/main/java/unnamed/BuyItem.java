package unnamed;

import org.json.JSONObject;

/**
 * The goods bought at once: which (item, SKU, shop), its price, how many and at most how many.
 */
public class BuyItem {

    public long itemId;
    public long skuId;
    public Object shopId;
    public String name;
    public TextPair price;
    public int buyCount;
    public int maxCount;

    /**
     * Absent keys read as 0 or an empty string; only BuyCount and MaxCount fall back to 1.
     */
    public BuyItem(JSONObject json) {
        itemId = json.optLong("ItemID");
        skuId = json.optLong("SkuID");
        shopId = json.optLong("ShopID");
        name = json.optString("Name");
        price = new TextPair(null, "Price", json.optString("Price"));
        buyCount = json.optInt("BuyCount", 1);
        maxCount = json.optInt("MaxCount", 1);
    }
}
