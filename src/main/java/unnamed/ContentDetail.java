package unnamed;

import org.json.JSONObject;

import java.io.Serializable;

/**
 * More about a content item ("Detail"): its place on a map, empty where it has none.
 */
public class ContentDetail implements Serializable {

    public MapItem mapItem;

    public ContentDetail(JSONObject json) {
        // A null json still builds a MapItem, passing it null, so mapItem is never null.
        mapItem = new MapItem(json == null ? null : json.optJSONObject("MapItem"));
    }
}
