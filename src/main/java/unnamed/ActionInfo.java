package unnamed;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * The actions a form's action field offers (its "Actions"); its button sends the first.
 */
public class ActionInfo implements Serializable {

    public List actions = new ArrayList();

    /**
     * A missing "Actions" array leaves the list empty, but an entry that is not an object throws,
     * and so does the constructor.
     */
    public ActionInfo(JSONObject json) throws Exception {
        JSONArray list = json.optJSONArray("Actions");
        for (int i = 0; list != null && i < list.length(); i++) {
            actions.add(new ActionItem(list.getJSONObject(i)));
        }
    }
}
