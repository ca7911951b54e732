package unnamed;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * One goods' detail: the goods with its options, its pictures, the shop it is sold by (profile)
 * and whether that shop is a favourite (shop).
 */
public class ItemDetail implements Serializable {

    public GoodsInfo goods;
    public FavoriteInfo shop;
    public ShopProfile profile;
    public ArrayList<String> pictures = new ArrayList<String>();

    public ItemDetail(JSONObject json) throws Exception {
        // "Goods" is required: getJSONObject throws when it is missing, so the whole detail fails
        // to build.
        goods = new GoodsInfo(json.getJSONObject("Goods"));
        // A missing "Favorite" or "Shop" object is read as an empty one, so shop and profile are
        // never null.
        shop = new FavoriteInfo(json.optJSONObject("Favorite") == null ? new JSONObject() : json.getJSONObject("Favorite"));
        profile = new ShopProfile(json.optJSONObject("Shop") == null ? new JSONObject() : json.getJSONObject("Shop"));
        JSONArray list = json.optJSONArray("Pictures");
        // With list != null in the loop condition, a missing "Pictures" array leaves pictures
        // empty.
        for (int i = 0; list != null && i < list.length(); i++) {
            pictures.add(list.optString(i));
        }
        // Field initializers run before this body, so actions and userPictures are already empty
        // lists here.
        readActions(json);
        list = json.optJSONArray("UserPictures");
        for (int i = 0; list != null && i < list.length(); i++) {
            // Every entry must be an object; any other value makes getJSONObject throw and fails
            // the whole detail.
            userPictures.add(new PicItem(list.getJSONObject(i)));
        }
    }

    /** The pictures buyers posted of the goods (PicItem), each with its buyer. */
    public ArrayList userPictures = new ArrayList();

    /** The action the detail's "more" opens, or none. */
    public ActionItem moreAction;
    /** The actions the detail offers (DetailAction). */
    public ArrayList actions = new ArrayList();

    private void readActions(JSONObject json) throws Exception {
        if (json.optJSONObject("MoreAction") != null) {
            // moreAction stays null when "MoreAction" is absent or is not an object.
            moreAction = new ActionItem(json.getJSONObject("MoreAction"));
        }
        JSONArray list = json.optJSONArray("Actions");
        for (int i = 0; list != null && i < list.length(); i++) {
            actions.add(new DetailAction(new ActionItem(list.getJSONObject(i))));
        }
    }

    /** The goods' latest comments, as the detail page loaded them (its preview list: items). */
    public transient CommentPage comments;
}
