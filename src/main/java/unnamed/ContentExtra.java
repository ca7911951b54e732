package unnamed;

import org.json.JSONObject;

/**
 * What more a content entry is: its kind (0 plain, 1 a product) and the product.
 */
public class ContentExtra {

    public int type;
    public ProductInfo product;

    public ContentExtra(JSONObject json) {
        type = json.optInt("Type");
        // A missing Product is read from an empty object, so product is never null.
        product = new ProductInfo(json.optJSONObject("Product") == null ? new JSONObject()
                : json.optJSONObject("Product"));
    }
}
