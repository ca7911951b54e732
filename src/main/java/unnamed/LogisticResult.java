package unnamed;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * An order's logistics: the server's status, the carrier and tracking number, the tracking entries
 * (newest first) and the order's parcels as tabs.
 */
public class LogisticResult {

    public ActionResult status;
    public String company;
    public String trackingNo;
    public List entries = new ArrayList();
    public List tabs = new ArrayList();

    public LogisticResult(JSONObject json) throws Exception {
        // "StatusInfo" is required; without it, getJSONObject throws.
        status = new ActionResult(json.getJSONObject("StatusInfo"));
        company = json.optString("Company");
        trackingNo = json.optString("TrackingNo");
        JSONArray list = json.optJSONArray("Entries");
        for (int i = 0; list != null && i < list.length(); i++) {
            // Each entry is time, two spaces, then text, e.g. "10:00" and "Shipped" become "10:00
            // Shipped"; a missing field leaves its part empty.
            entries.add(list.getJSONObject(i).optString("Time") + "  " + list.getJSONObject(i).optString("Text"));
        }
        list = json.optJSONArray("Tabs");
        for (int i = 0; list != null && i < list.length(); i++) {
            // Each tab must be an object, or getJSONObject throws.
            tabs.add(new ActionItem(list.getJSONObject(i)));
        }
    }
}
