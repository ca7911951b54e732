package unnamed;

import org.json.JSONObject;

/**
 * One page of a gallery as the server answers it: a grid's page (GridData), with where the page
 * stands (its PageInfo).
 */
public class GalleryData extends GridData {

    public PageInfo pageInfo;

    public GalleryData(JSONObject json) throws Exception {
        super(json);
        // A missing PageInfo yields one built from an empty object, so pageInfo is never null.
        pageInfo = new PageInfo(json.optJSONObject("PageInfo") == null ? new JSONObject()
                : json.optJSONObject("PageInfo"));
    }
}
