package unnamed;

import org.json.JSONObject;

import java.io.Serializable;

/**
 * Whether the goods' shop is one of the user's favourites, and the calls that make it one or not.
 */
public class FavoriteInfo implements Serializable {

    public boolean favorited;
    public FavoriteAction favoriteAction;
    public FavoriteAction unfavoriteAction;

    public FavoriteInfo(JSONObject json) {
        favorited = json.optBoolean("Favorited");
        // Either action is null when its key is missing or does not hold an object.
        favoriteAction = FavoriteAction.from(json, "FavoriteAction");
        unfavoriteAction = FavoriteAction.from(json, "UnfavoriteAction");
    }
}
