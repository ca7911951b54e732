package unnamed;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A form as the server gives it: its fields, the actions its buttons send it with, the command
 * to run once it shows, and the server's status.
 */
public class FormShowList implements Serializable {

    public ActionResult status;
    public String title;
    public int viewType;
    public String command;
    public ArrayList fields = new ArrayList();
    public ArrayList nextActions = new ArrayList();

    public FormShowList(JSONObject json) throws Exception {
        // StatusInfo is required: getJSONObject throws when it is missing, and the constructor
        // passes that on.
        status = new ActionResult(json.getJSONObject("StatusInfo"));
        title = json.optString("Title");
        viewType = json.optInt("ViewType");
        // Command is null when it is absent or JSON null, never the empty string.
        command = json.isNull("Command") ? null : json.optString("Command", null);
        // Missing Fields or NextActions arrays leave those lists empty.
        JSONArray list = json.optJSONArray("Fields");
        for (int i = 0; list != null && i < list.length(); i++) {
            fields.add(new FormField(list.getJSONObject(i)));
        }
        list = json.optJSONArray("NextActions");
        for (int i = 0; list != null && i < list.length(); i++) {
            nextActions.add(new ActionItem(list.getJSONObject(i)));
        }
    }
}
