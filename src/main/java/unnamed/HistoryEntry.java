package unnamed;

/**
 * One page in a web view's own history: its address, and whether it is one of the server's
 * content pages (loaded again through the server) or an original web page (loaded by the web view).
 */
public class HistoryEntry {

    public String url;
    public boolean content;
    public boolean orgUrl;

    public HistoryEntry(String url, boolean content, boolean orgUrl) {
        this.url = url;
        this.content = content;
        this.orgUrl = orgUrl;
    }
}
