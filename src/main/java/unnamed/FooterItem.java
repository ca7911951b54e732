package unnamed;

/**
 * The "load more" row at the end of a paged list.
 */
public class FooterItem {

    /**
     * The text the load-more row shows, as the caller gives it.
     */
    public String text;

    public FooterItem(String text) {
        this.text = text;
    }
}
