package unnamed;

import org.json.JSONObject;

import java.io.Serializable;

/**
 * The configured HTML mode: the first page, whether the toolbar shows, and the window's full screen
 * and orientation.
 */
public class WebModeInfo implements Serializable {

    public String url;
    public boolean fullScreen;
    public boolean landscape;
    public boolean portrait;
    public boolean showControls;
    public boolean autoHideToolbar;

    public WebModeInfo(JSONObject json) {
        url = json.optString("Url");
        fullScreen = json.optBoolean("FullScreen");
        // Landscape and Portrait are read separately, so both may be true.
        landscape = json.optBoolean("Landscape");
        portrait = json.optBoolean("Portrait");
        // The toolbar shows unless ShowControls is false; the other flags default to false.
        showControls = json.optBoolean("ShowControls", true);
        autoHideToolbar = json.optBoolean("AutoHideToolbar");
    }
}
