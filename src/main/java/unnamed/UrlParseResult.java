package unnamed;

/**
 * What a link inside a page asks for: an action, a group, or to be loaded in the web view.
 */
public class UrlParseResult {

    public UrlAction action;
    public String value;
    public String url;
    public boolean loadInWebView;
    /** For a content page's links: an original web page, a content page to load, its part. */
    public boolean isOrgUrl;
    public boolean reload;
    /**
     * navId starts as an empty string; the other strings start as null.
     */
    public String navId = "";
    public String index;
}
