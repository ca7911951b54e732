package unnamed;

import org.json.JSONObject;

import java.io.Serializable;

/**
 * A goods detail page as the server answers it: the status and the goods' detail.
 */
public class DetailPageConfig implements Serializable {

    public ActionResult status;
    public ItemDetail detail;

    public DetailPageConfig(JSONObject json) throws Exception {
        status = new ActionResult(json.getJSONObject("StatusInfo"));
        if (json.optJSONObject("Detail") != null) {
            detail = new ItemDetail(json.getJSONObject("Detail"));
        }
    }
}
