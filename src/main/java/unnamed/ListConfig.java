package unnamed;

/**
 * The settings a list hands to its item adapter; the M-list sets none of its own. A list that
 * tracks its scrolling keeps the scroll state here (0 at rest).
 */
public class ListConfig {

    /**
     * 0 is also the default, so a list that never tracks scrolling reads as at rest.
     */
    public int scrollState;
}
