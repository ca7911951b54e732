package unnamed;

/**
 * What a link inside a page asks for: an action, a group, or to be loaded in the web view.
 */
public class UrlParseResult {

    public UrlAction action;
    public String value;
    public String url;
    public boolean loadInWebView;
}
