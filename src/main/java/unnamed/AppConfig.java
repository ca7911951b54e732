/*
 * Turns the server's configuration JSON into public fields. Plain flags, the style and the home
 * address fall back to 0, false or empty text where absent. Nested parts are built only where
 * their key exists, except settings, which is always built. The two arrays become lists of
 * ActionItem and ActionGroup entries, in the order they arrive.
 */
package unnamed;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * The app's configuration as the server hands it out: style, splash, actions and action groups.
 */
public class AppConfig {

    public int style;
    public boolean hideAccount;
    public boolean badgeEnabled;
    public String homeUrl;
    public SplashInfo splash;
    public List actions = new ArrayList();
    public List actionGroups = new ArrayList();
    public AppSettings settings;
    public NoticeInfo notice;
    /** Set when the app shows as web pages (HTML mode), with the advert it shows first. */
    public WebModeInfo webMode;
    public AdvInfo adv;

    public AppConfig(JSONObject json) {
        style = json.optInt("Style");
        hideAccount = json.optBoolean("HideAccount");
        badgeEnabled = json.optBoolean("Badge");
        homeUrl = json.optString("HomeUrl");
        // Splash, Notice, WebMode and Adv stay null when their key is missing, so readers must
        // check them before use.
        splash = json.has("Splash") ? new SplashInfo(json.optJSONObject("Splash")) : null;
        // Settings is built even without the key; AppSettings then reads the null object as
        // disabled.
        settings = new AppSettings(json.optJSONObject("Settings"));
        notice = json.has("Notice") ? new NoticeInfo(json.optJSONObject("Notice")) : null;
        webMode = json.has("WebMode") ? new WebModeInfo(json.optJSONObject("WebMode")) : null;
        adv = json.has("Adv") ? new AdvInfo(json.optJSONObject("Adv")) : null;
        JSONArray array = json.optJSONArray("Actions");
        // A missing array leaves the list empty rather than null, since the null check sits in the
        // loop condition.
        for (int i = 0; array != null && i < array.length(); i++) {
            actions.add(new ActionItem(array.optJSONObject(i)));
        }
        array = json.optJSONArray("ActionGroups");
        for (int i = 0; array != null && i < array.length(); i++) {
            actionGroups.add(new ActionGroup(array.optJSONObject(i)));
        }
    }
}
