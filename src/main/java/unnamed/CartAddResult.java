package unnamed;

import org.json.JSONObject;

/**
 * The server's answer to adding to the cart: the status and how many goods the cart now holds.
 */
public class CartAddResult {

    public ActionResult status;
    public int cartCount;

    public CartAddResult(JSONObject json) throws Exception {
        // A missing StatusInfo throws; a missing CartCount reads as 0.
        status = new ActionResult(json.getJSONObject("StatusInfo"));
        cartCount = json.optInt("CartCount");
    }
}
