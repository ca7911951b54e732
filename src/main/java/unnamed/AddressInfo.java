/*
 * Reads the server's receiver-address answer: its status, one ReceiverInfo per entry of
 * "Receivers", and whether any came back.
 */
package unnamed;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * The user's receiver addresses as the server lists them (ReceiverInfo each), default first.
 */
public class AddressInfo implements Serializable {

    public ActionResult result;
    public boolean hasAddresses;
    public List receivers = new ArrayList();

    /** No addresses yet. */
    public AddressInfo() {
    }

    public AddressInfo(JSONObject json) throws Exception {
        // With no StatusInfo, an empty object is parsed instead, giving success false and an empty
        // message rather than an exception.
        result = new ActionResult(json.optJSONObject("StatusInfo") != null ? json.getJSONObject("StatusInfo") : new JSONObject());
        JSONArray list = json.optJSONArray("Receivers");
        for (int i = 0; list != null && i < list.length(); i++) {
            receivers.add(new ReceiverInfo(list.getJSONObject(i)));
        }
        hasAddresses = receivers.size() > 0;
    }
}
