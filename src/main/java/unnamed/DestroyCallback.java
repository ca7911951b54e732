package unnamed;

/**
 * Called by a screen when it is destroyed, for the view it shows to release what it holds.
 */
public interface DestroyCallback {
    /**
     * Runs as the screen goes away; whatever the view still holds should be released here.
     */
    void onDestroy();
}
