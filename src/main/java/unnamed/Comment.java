package unnamed;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * One comment as the server gives it: who wrote it, when, its text and pictures, its kind (0
 * plain, 1 after-sales, other: a first purchase), how many replies it has and whether it may be
 * replied to.
 */
public class Comment {

    public long commentId;
    public int userId;
    public String nickname;
    public String avatarUrl;
    public String time;
    public String content;
    public int type;
    public int replyCount;
    public boolean canReply;
    public Object replyToId;
    public List pictures = new ArrayList();

    public Comment(JSONObject json) {
        commentId = json.optLong("ID");
        userId = json.optInt("UserID");
        nickname = json.optString("Nickname");
        avatarUrl = json.optString("AvatarUrl");
        time = json.optString("Time");
        content = json.optString("Content");
        type = json.optInt("Type");
        replyCount = json.optInt("ReplyCount");
        canReply = json.optBoolean("CanReply");
        // a reply to the comment goes to its writer
        replyToId = Long.valueOf(userId);
        JSONArray list = json.optJSONArray("Pictures");
        for (int i = 0; list != null && i < list.length(); i++) {
            pictures.add(list.optString(i));
        }
    }
}
