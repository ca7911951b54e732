package unnamed;

/**
 * Called by a view when it is to load its data again (reload, retry).
 */
public interface StateCallback {
    /**
     * Takes no arguments; what is loaded again is up to the implementer.
     */
    void onReload();
}
