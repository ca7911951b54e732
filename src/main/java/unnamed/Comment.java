package unnamed;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * A comment as the server gives it: who wrote it (id, name, picture, badge), when, what (text and
 * pictures), its replies, and whether it can be replied to (approved) or deleted by this user.
 */
public class Comment {

    public long commentId;
    /**
     * UserID is read as an int; a missing one reads as 0.
     */
    public int userId;
    /** The author, whom a reply goes to. */
    public Object replyToId;
    public String nickname;
    public String avatarUrl;
    public int badgeLevel;
    public String time;
    public String content;
    public int type;
    public int replyCount;
    public boolean canReply;
    public boolean deletable;
    public List pictures = new ArrayList();

    public Comment(JSONObject json) {
        commentId = json.optLong("CommentID");
        userId = json.optInt("UserID");
        // The author's id is widened to long and boxed, so replyToId holds a Long.
        replyToId = (long) userId;
        nickname = json.optString("NickName");
        avatarUrl = json.optString("AvatarUrl");
        badgeLevel = json.optInt("BadgeLevel");
        time = json.optString("Time");
        content = json.optString("Content");
        type = json.optInt("Type");
        replyCount = json.optInt("ReplyCount");
        // Both flags are false when absent.
        canReply = json.optBoolean("CanReply");
        deletable = json.optBoolean("Deletable");
        JSONArray list = json.optJSONArray("Pictures");
        for (int i = 0; list != null && i < list.length(); i++) {
            // Each picture entry is kept in its string form.
            pictures.add(list.optString(i));
        }
    }
}
