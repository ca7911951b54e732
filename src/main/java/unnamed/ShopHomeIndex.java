/*
 * Parses a shop home answer into its status, an optional shop, the banner picture addresses and
 * the categories.
 */
package unnamed;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A shop's home page as the server answers it: the status, the shop, its banner pictures and its
 * catalogue.
 */
public class ShopHomeIndex implements Serializable {

    public ActionResult result;
    public ShopInfo shop;
    public ArrayList<String> banners = new ArrayList<String>();
    public ArrayList<ShopCategory> categories = new ArrayList<ShopCategory>();

    public ShopHomeIndex(JSONObject json) throws Exception {
        // A missing StatusInfo throws and fails the whole parse; every other part is optional.
        result = new ActionResult(json.getJSONObject("StatusInfo"));
        // Without a Shop object, shop stays null, so readers must check it.
        if (json.optJSONObject("Shop") != null) {
            shop = new ShopInfo(json.optJSONObject("Shop"));
        }
        JSONArray list = json.optJSONArray("Banners");
        // Absent arrays leave the lists empty; a banner entry that is not a string is kept as its
        // text.
        for (int i = 0; list != null && i < list.length(); i++) {
            banners.add(list.optString(i));
        }
        list = json.optJSONArray("Categories");
        for (int i = 0; list != null && i < list.length(); i++) {
            // A category entry that is not an object throws.
            categories.add(new ShopCategory(list.getJSONObject(i)));
        }
    }
}
