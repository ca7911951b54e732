package unnamed;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * The user's cart as the server gives it: its id and the order's identity, its sellers' groups
 * (goods lines, coupons), the receiver it goes to and the link to more coupons.
 */
public class CartInfo {

    public ActionResult status;
    public String cartId;
    public String orderIdentity;
    public String link;
    public String currency;
    public boolean hasDefaultReceiver;
    /** The receiver the order goes to (its id), or null before one is chosen. */
    public Object receiver;
    /** That receiver's address as the server holds it, or null. */
    public ReceiverInfo defaultReceiver;
    public List groups = new ArrayList();

    public CartInfo(JSONObject json) throws Exception {
        // A missing StatusInfo is read as an empty object rather than throwing.
        status = new ActionResult(json.optJSONObject("StatusInfo") != null ? json.getJSONObject("StatusInfo") : new JSONObject());
        cartId = json.optString("CartID");
        orderIdentity = json.optString("OrderIdentity");
        link = json.optString("Link");
        // When Currency is absent, "¥" is used.
        currency = json.optString("Currency", "¥");
        hasDefaultReceiver = json.optBoolean("HasDefaultReceiver");
        // Without a Receiver object both receiver fields stay null, whatever HasDefaultReceiver
        // says.
        if (json.optJSONObject("Receiver") != null) {
            defaultReceiver = new ReceiverInfo(json.getJSONObject("Receiver"));
            receiver = defaultReceiver.id;
        }
        JSONArray list = json.optJSONArray("Groups");
        for (int i = 0; list != null && i < list.length(); i++) {
            // Groups are kept as raw JSON objects, not parsed here; an entry that is not an object
            // throws.
            groups.add(list.getJSONObject(i));
        }
    }
}
