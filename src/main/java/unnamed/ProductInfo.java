package unnamed;

import org.json.JSONObject;

/**
 * A product as a content entry shows it: picture, name, price and the former price.
 */
public class ProductInfo {

    public String imageUrl;
    public String name;
    public String price;
    public String oldPrice;

    public ProductInfo(JSONObject json) {
        imageUrl = json.optString("ImageUrl");
        name = json.optString("Name");
        // Both prices are text as sent. A missing one is an empty string.
        price = json.optString("Price");
        oldPrice = json.optString("OldPrice");
    }
}
