package unnamed;

import org.json.JSONObject;

import java.io.Serializable;

/**
 * A choice of a form field: the name shown and the value sent.
 */
public class OptionItem implements Serializable {

    public String name;
    public String value;

    /**
     * A missing Name or Value reads as "".
     */
    public OptionItem(JSONObject json) {
        name = json.optString("Name");
        value = json.optString("Value");
    }
}
