package unnamed;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * An order's detail: the server's status, the order's status row and goods (OrderGoods), the
 * three status texts and the order's time, and the actions the order offers.
 */
public class OrderDetailData {

    public ActionResult status;
    public List items = new ArrayList();
    public Tabs tabs;
    public TransactionTime transactionTime;
    public List actions = new ArrayList();

    public OrderDetailData(JSONObject json) throws Exception {
        // A missing "StatusInfo" throws; every other part has a default.
        status = new ActionResult(json.getJSONObject("StatusInfo"));
        JSONArray list = json.optJSONArray("Items");
        for (int i = 0; list != null && i < list.length(); i++) {
            items.add(new OrderGoods(list.getJSONObject(i)));
        }
        JSONObject tab = json.optJSONObject("Tabs");
        // Without "Tabs" all three texts are empty strings, never null.
        tabs = new Tabs(tab == null ? new JSONObject() : tab);
        JSONObject time = json.optJSONObject("TransactionTime");
        // Without "TransactionTime" the label and time are empty strings.
        transactionTime = new TransactionTime(time == null ? new JSONObject() : time);
        // The list variable is reused for the actions; a missing array leaves them empty.
        list = json.optJSONArray("Actions");
        for (int i = 0; list != null && i < list.length(); i++) {
            actions.add(new ActionItem(list.getJSONObject(i)));
        }
    }

    /** The status row's three texts: order number, state, total. */
    public static class Tabs {
        public String first;
        public String second;
        public String third;

        /**
         * A missing field reads as an empty string, not null.
         */
        Tabs(JSONObject json) {
            first = json.optString("First");
            second = json.optString("Second");
            third = json.optString("Third");
        }
    }

    /** When the order was made, with its label. */
    public static class TransactionTime {
        public String label;
        public String time;

        /**
         * A missing field reads as an empty string, not null.
         */
        TransactionTime(JSONObject json) {
            label = json.optString("Label");
            time = json.optString("Time");
        }
    }
}
