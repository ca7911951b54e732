package unnamed;

/**
 * A page visited in a web view: its address, whether it is to be loaded again, whether it is on
 * the original site.
 */
public class HistoryEntry {

    public String url;
    public boolean reload;
    public boolean orgUrl;

    /**
     * The values are stored as given, with no check for a null url.
     */
    public HistoryEntry(String url, boolean reload, boolean orgUrl) {
        this.url = url;
        this.reload = reload;
        this.orgUrl = orgUrl;
    }
}
