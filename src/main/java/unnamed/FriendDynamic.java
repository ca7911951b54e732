package unnamed;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * One entry of a friend's activity: who, when, its title and text, its pictures, how many like it
 * and how many comments it has.
 */
public class FriendDynamic implements Serializable {

    public String avatarUrl;
    public String name;
    public String time;
    public String title;
    public String content;
    public List images = new ArrayList();
    public int likeCount;
    public int commentCount;

    public FriendDynamic(JSONObject json) {
        avatarUrl = json.optString("AvatarUrl");
        name = json.optString("Name");
        time = json.optString("Time");
        title = json.optString("Title");
        content = json.optString("Content");
        // Both counts fall back to 0 where absent.
        likeCount = json.optInt("LikeCount");
        commentCount = json.optInt("CommentCount");
        // A missing Images array leaves the list empty, and the adapter then shows a text-only
        // row.
        JSONArray list = json.optJSONArray("Images");
        for (int i = 0; list != null && i < list.length(); i++) {
            // Each picture is kept as a string; entries that are not strings are kept in their
            // string form.
            images.add(list.optString(i));
        }
    }
}
