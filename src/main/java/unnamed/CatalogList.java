package unnamed;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * The choices of a catalog field for the value chosen in the field it hangs on.
 */
public class CatalogList {

    public ActionResult status;
    public List options = new ArrayList();

    public CatalogList(JSONObject json) throws Exception {
        // A missing StatusInfo throws; a missing Options array gives an empty list; an entry that
        // is not an object throws.
        status = new ActionResult(json.getJSONObject("StatusInfo"));
        JSONArray list = json.optJSONArray("Options");
        for (int i = 0; list != null && i < list.length(); i++) {
            options.add(new OptionItem(list.getJSONObject(i)));
        }
    }
}
