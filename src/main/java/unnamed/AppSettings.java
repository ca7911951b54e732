package unnamed;

import org.json.JSONObject;

/**
 * Switches the configuration sets for the app as a whole.
 */
public class AppSettings {

    public boolean enabled;

    public AppSettings(JSONObject json) {
        // Disabled when the Settings object is absent or lacks Enabled.
        enabled = json != null && json.optBoolean("Enabled");
    }
}
