package unnamed;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * One field of a form: its key and title, its kind (Text, CheckBox, Range, Catalog, Photo, File,
 * Comment: a text of up to 140 characters, Image: the picture its SourceID names), its
 * value and options; a catalog field names its catalog and the field whose choice fills it.
 */
public class FormField implements Serializable {

    public String key;
    public String title;
    public String type;
    public String value;
    public boolean required;
    public int max;
    public String catalogId;
    public String parentKey;
    public String sourceId;
    public ArrayList options = new ArrayList();

    public FormField(JSONObject json) throws Exception {
        // Missing string keys read as empty strings, not null.
        key = json.optString("Key");
        title = json.optString("Title");
        // Type falls back to Text when the key is absent.
        type = json.optString("Type", "Text");
        value = json.optString("Value");
        required = json.optBoolean("Required");
        // Max falls back to 99999 where the server sends none.
        max = json.optInt("Max", 99999);
        catalogId = json.optString("CatalogID");
        parentKey = json.optString("ParentKey");
        sourceId = json.optString("SourceID");
        JSONArray list = json.optJSONArray("Options");
        // A missing Options array leaves the list empty, because the null test sits in the loop
        // condition.
        for (int i = 0; list != null && i < list.length(); i++) {
            options.add(new OptionItem(list.getJSONObject(i)));
        }
        // Action info is read from this same field object.
        actionInfo = new ActionInfo(json);
    }

    /** An action field's actions. */
    public ActionInfo actionInfo;
}
