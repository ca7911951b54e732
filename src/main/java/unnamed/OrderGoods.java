package unnamed;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * One row of an order: a goods bought (its item id in goods, with title, picture, price, count,
 * promotion and the actions it offers), or, where goods is null, the order's status row.
 */
public class OrderGoods {

    /**
     * Null only when "ItemID" is absent; that is what marks the order's status row.
     */
    public Object goods;
    public String itemId;
    public String orderId;
    public String title;
    public String content;
    public Object imageUrl;
    public Price price;
    public String count;
    public String promotion;
    public List actions = new ArrayList();
    /** What tapping the row opens, where the server gives it. */
    public ActionItem action;

    public OrderGoods(JSONObject json) throws Exception {
        // The presence of "ItemID" decides the row's kind, even if its value is empty.
        goods = json.has("ItemID") ? json.optString("ItemID") : null;
        // Unlike goods, this is "" (not null) when "ItemID" is absent.
        itemId = json.optString("ItemID");
        orderId = json.optString("OrderID");
        title = json.optString("Title");
        content = json.optString("Content");
        imageUrl = json.optString("ImageUrl");
        // Without "Price" the price is built from an empty object, so it is never null.
        price = new Price(json.optJSONObject("Price") == null ? new JSONObject() : json.optJSONObject("Price"));
        count = json.optString("Count");
        promotion = json.optString("Promotion");
        JSONArray list = json.optJSONArray("Actions");
        for (int i = 0; list != null && i < list.length(); i++) {
            actions.add(new ActionItem(list.getJSONObject(i)));
        }
        // Stays null when the server gives no row action; the click listener checks for that.
        if (json.optJSONObject("Action") != null) {
            action = new ActionItem(json.optJSONObject("Action"));
        }
    }
}
