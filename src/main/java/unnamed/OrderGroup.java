package unnamed;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * One order in the list: the shop's title, its state as text, its goods (OrderGoods), the total,
 * the seller, the links its row offers and the action that opens its detail.
 */
public class OrderGroup {

    public int id;
    public String title;
    public String statusText;
    public Price amount;
    public String sellerUid;
    public List goods = new ArrayList();
    public List links = new ArrayList();
    public ActionItem action;

    public OrderGroup(JSONObject json) throws Exception {
        // A missing or non-numeric "OrderID" gives 0.
        id = json.optInt("OrderID");
        title = json.optString("Title");
        statusText = json.optString("StatusText");
        // Without "Amount" the total is built from an empty object, so it is never null.
        amount = new Price(json.optJSONObject("Amount") == null ? new JSONObject() : json.optJSONObject("Amount"));
        sellerUid = json.optString("SellerUID");
        JSONArray list = json.optJSONArray("Goods");
        for (int i = 0; list != null && i < list.length(); i++) {
            goods.add(new OrderGoods(list.getJSONObject(i)));
        }
        // The same variable is reused for the links. The row's first and second link listeners
        // read links 0 and 1.
        list = json.optJSONArray("Links");
        for (int i = 0; list != null && i < list.length(); i++) {
            links.add(new ActionItem(list.getJSONObject(i)));
        }
        // Stays null without "Action"; OrderItemClickListener then does nothing on a tap.
        if (json.optJSONObject("Action") != null) {
            action = new ActionItem(json.optJSONObject("Action"));
        }
    }
}
