package unnamed;

/**
 * The screen's part of the menu: what its "more" entry does.
 */
public interface MenuListener {
    /**
     * Runs when the menu's "more" entry is chosen; the screen decides what follows.
     */
    void onMenuAction();
}
