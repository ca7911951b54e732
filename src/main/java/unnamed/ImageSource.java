package unnamed;

/**
 * A picture to show by itself: its address (or path on the server) as the "SourceID" names it.
 */
public class ImageSource {

    public String sourceId;

    /**
     * The id is held as given. ImageActionTask resolves it to a URL before fetching.
     */
    public ImageSource(String sourceId) {
        this.sourceId = sourceId;
    }
}
