package unnamed;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * A user's information: name, avatar, and where the server gives one, a section of entries (each
 * a ResponseItem whose first content item opens it).
 */
public class UserInfoData implements Serializable {

    public String name;
    public String avatarUrl;
    public Section section;

    public UserInfoData(JSONObject json) {
        name = json.optString("Nickname");
        avatarUrl = json.optString("AvatarUrl");
        JSONObject part = json.optJSONObject("Section");
        // section stays null without a Section object, so callers must check it.
        if (part != null) {
            section = new Section();
            section.title = part.optString("Title");
            JSONArray list = part.optJSONArray("Details");
            // A missing Details array leaves the section with an empty list.
            for (int i = 0; list != null && i < list.length(); i++) {
                section.details.add(new ResponseItem(list.optJSONObject(i)));
            }
        }
    }

    /** A titled group of entries. */
    public static class Section implements Serializable {
        public String title;
        public List details = new ArrayList();
    }
}
