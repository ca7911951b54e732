/*
 * Parses one page of orders: StatusInfo is required, and Orders and PageInfo are optional.
 */
package unnamed;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * A page of the user's orders: the server's status, the orders (OrderGroup) and the paging.
 */
public class OrderData {

    public ActionResult result;
    public ArrayList orders = new ArrayList();
    public int pageIndex;
    public int pageCount;

    public OrderData(JSONObject json) throws Exception {
        result = new ActionResult(json.getJSONObject("StatusInfo"));
        JSONArray list = json.optJSONArray("Orders");
        // An absent Orders array leaves the list empty; a non-object element makes getJSONObject
        // throw.
        for (int i = 0; list != null && i < list.length(); i++) {
            orders.add(new OrderGroup(list.getJSONObject(i)));
        }
        JSONObject page = json.optJSONObject("PageInfo");
        // A missing PageInfo or key defaults to 1, giving page 1 of 1.
        pageIndex = page == null ? 1 : page.optInt("PageIndex", 1);
        pageCount = page == null ? 1 : page.optInt("PageCount", 1);
    }
}
