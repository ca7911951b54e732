package unnamed;

import org.json.JSONObject;

import java.io.Serializable;

/**
 * The user a personal center shows: name, avatar, followers and whether the viewer follows them,
 * and where their details are read (detail.url, a query).
 */
public class PersonalUserInfo implements Serializable {

    public String name;
    public String avatarUrl;
    public String followerCount;
    public boolean followed;
    /**
     * Always present, so detail.url can be read without a null check.
     */
    public Detail detail = new Detail();

    public PersonalUserInfo(JSONObject json) {
        name = json.optString("Nickname");
        avatarUrl = json.optString("AvatarUrl");
        followerCount = json.optString("FollowerCount");
        followed = json.optBoolean("Followed");
        // optString gives an empty string, never null, when DetailUrl is missing.
        detail.url = json.optString("DetailUrl");
    }

    /** Where the user's details are read. */
    public static class Detail implements Serializable {
        public Object url;
    }
}
