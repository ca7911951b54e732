package unnamed;

/**
 * Called by a view when its data is to be (re)applied.
 */
public interface Loadable {
    /**
     * ListResumeListener implements this by reapplying stored page data without fetching.
     */
    void load();
}
