package unnamed;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * How many of the user's orders are in each of the five states (awaiting payment, awaiting
 * shipment, shipped, received, evaluated), from the server's answer text.
 */
public class OrderCountResult {

    public ActionResult status;
    public int firstStatusCount;
    public int secondStatusCount;
    public int thirdStatusCount;
    public int fourthStatusCount;
    public int fifthStatusCount;

    public OrderCountResult(String answer) throws Exception {
        // Text that is not a JSON object throws, as does a missing StatusInfo.
        JSONObject json = new JSONObject(answer);
        status = new ActionResult(json.getJSONObject("StatusInfo"));
        JSONArray counts = json.optJSONArray("Counts");
        // Without Counts every count stays 0. A shorter array gives 0 for the missing places, e.g.
        // [3, 1] leaves the third to fifth counts at 0.
        if (counts != null) {
            firstStatusCount = counts.optInt(0);
            secondStatusCount = counts.optInt(1);
            thirdStatusCount = counts.optInt(2);
            fourthStatusCount = counts.optInt(3);
            fifthStatusCount = counts.optInt(4);
        }
    }
}
