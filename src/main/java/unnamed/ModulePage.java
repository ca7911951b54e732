package unnamed;

import android.graphics.Color;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A module page as the server gives it: either its HTML, or native content (background colour
 * and picture, and the items it lists), with the server's status.
 */
public class ModulePage implements Serializable {

    public ActionResult result;
    public String title;
    public String html;
    public int backgroundColor;
    public String backgroundImage;
    /**
     * Holds only ActionItem objects, built from the Items array.
     */
    public ArrayList items = new ArrayList();

    public ModulePage(JSONObject json) throws Exception {
        result = new ActionResult(json.getJSONObject("StatusInfo"));
        title = json.optString("Title");
        html = json.optString("Html");
        String color = json.optString("BackgroundColor");
        // With no colour the value stays 0, which is fully transparent. Color.parseColor takes
        // forms like "#FF0000" and throws on anything else, which fails the whole page.
        backgroundColor = color.length() > 0 ? Color.parseColor(color) : 0;
        backgroundImage = json.optString("BackgroundImage");
        JSONArray list = json.optJSONArray("Items");
        for (int i = 0; list != null && i < list.length(); i++) {
            items.add(new ActionItem(list.getJSONObject(i)));
        }
    }
}
