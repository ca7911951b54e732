package unnamed;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A page of nearby shops as the server answers it: the status (also called result), the shops
 * nearest first, the paging, the districts they may be narrowed to and the title the screen shows
 * (navigation).
 */
public class ShopListResult implements Serializable {

    public ActionResult result;
    public PagingInfo pageInfo;
    public ArrayList<ShopInfo> shops = new ArrayList<ShopInfo>();
    public ArrayList<CityItem> districts = new ArrayList<CityItem>();
    public String navigation;

    public ShopListResult(JSONObject json) throws Exception {
        // A missing StatusInfo throws.
        result = new ActionResult(json.getJSONObject("StatusInfo"));
        // A missing PageInfo is parsed from an empty object, so pageInfo is never null.
        pageInfo = new PagingInfo(json.optJSONObject("PageInfo") == null ? new JSONObject() : json.getJSONObject("PageInfo"));
        // A missing Navigation gives an empty title.
        navigation = json.optString("Navigation");
        JSONArray list = json.optJSONArray("Shops");
        for (int i = 0; list != null && i < list.length(); i++) {
            // Shops keep the order the server sends them in.
            shops.add(new ShopInfo(list.getJSONObject(i)));
        }
        list = json.optJSONArray("Districts");
        for (int i = 0; list != null && i < list.length(); i++) {
            // getJSONObject throws on an entry that is not an object, in either list.
            districts.add(new CityItem(list.getJSONObject(i)));
        }
    }
}
