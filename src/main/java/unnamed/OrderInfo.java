package unnamed;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * The page of an order about to be made: the goods, the order's identity, the receiver (the
 * default one, or null before one is chosen: its id once chosen), the coupons it can take, its
 * sellers and the link to the shop.
 */
public class OrderInfo {

    public ActionResult status;
    public String orderIdentity;
    public String currency;
    public BuyItem buyItem;
    public boolean hasReceiver;
    public Object receiver;
    public ReceiverInfo defaultReceiver;
    public List couponList = new ArrayList();
    public List itemList = new ArrayList();
    public ActionItem action;

    public OrderInfo(JSONObject json) throws Exception {
        // Unlike OrderData, a missing "StatusInfo" gives an empty status instead of throwing.
        status = new ActionResult(json.optJSONObject("StatusInfo") != null ? json.getJSONObject("StatusInfo") : new JSONObject());
        orderIdentity = json.optString("OrderIdentity");
        // Defaults to the "¥" sign when the server gives no currency.
        currency = json.optString("Currency", "¥");
        buyItem = new BuyItem(json.optJSONObject("BuyItem") != null ? json.getJSONObject("BuyItem") : new JSONObject());
        hasReceiver = json.optBoolean("HasReceiver");
        // Stays null without "Receiver"; hasReceiver is read separately and is false when absent.
        if (json.optJSONObject("Receiver") != null) {
            defaultReceiver = new ReceiverInfo(json.getJSONObject("Receiver"));
        }
        // Coupons are parsed as CartLine and the sellers as OrderItem. Missing arrays leave the
        // lists empty.
        JSONArray coupons = json.optJSONArray("Coupons");
        for (int i = 0; coupons != null && i < coupons.length(); i++) {
            couponList.add(new CartLine(coupons.getJSONObject(i)));
        }
        JSONArray items = json.optJSONArray("Items");
        for (int i = 0; items != null && i < items.length(); i++) {
            itemList.add(new OrderItem(items.getJSONObject(i)));
        }
        // Never null: a missing "ShopAction" gives an action built from an empty object.
        action = new ActionItem(json.optJSONObject("ShopAction") != null ? json.getJSONObject("ShopAction") : new JSONObject());
    }
}
