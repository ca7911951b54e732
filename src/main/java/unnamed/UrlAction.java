package unnamed;

/**
 * The kinds of app link that a page can hold.
 */
public enum UrlAction {
    /**
     * Declaration order sets ordinal(); add new kinds at the end to keep existing ordinals.
     */
    ACTION, ACTIONGROUP
}
