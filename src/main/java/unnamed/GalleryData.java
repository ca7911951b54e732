package unnamed;

import org.json.JSONObject;

/**
 * One page of a gallery as the server answers it: a grid's page (GridData), with its status and
 * where the page stands under the names the gallery's code reads.
 */
public class GalleryData extends GridData {

    public ActionResult status;
    public PageInfo pageInfo;

    public GalleryData(JSONObject json) throws Exception {
        super(json);
        status = result;
        pageInfo = new PageInfo(json.optJSONObject("PageInfo") == null ? new JSONObject()
                : json.optJSONObject("PageInfo"));
    }
}
