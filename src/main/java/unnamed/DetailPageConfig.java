package unnamed;

import org.json.JSONObject;

import java.io.Serializable;

/**
 * A goods detail page as the server first gives it (WsItemDetails): the status, whether the page
 * loads the goods' detail, the parameter its detail request takes, and the whole answer for the
 * page to read.
 */
public class DetailPageConfig implements Serializable {

    public ActionResult status;
    public ItemDetail detail;
    public Options options = new Options();
    public Object requestParam;
    public String data;

    public static class Options implements Serializable {
        public boolean detailEnabled;
    }

    public DetailPageConfig(JsonData json) throws Exception {
        // A missing StatusInfo becomes an empty object, so status is never null.
        status = new ActionResult(json.optJSONObject("StatusInfo") != null ? json.getObject("StatusInfo") : new JSONObject());
        // This is false unless Options is an object whose DetailEnabled is true.
        options.detailEnabled = json.optJSONObject("Options") != null && json.getJSONObject("Options").optBoolean("DetailEnabled");
        requestParam = json.optString("RequestParam");
        // The raw answer is kept as text so the page can read parts not parsed here.
        data = json.toString();
        if (json.optJSONObject("Detail") != null) {
            detail = new ItemDetail(json.getJSONObject("Detail"));
            // pictures stays null when the answer has no Detail object.
            pictures = new PictureUrls(detail.pictures);
        }
    }

    /** The goods' pictures, as the gallery and the album show them. */
    public PictureUrls pictures;
}
