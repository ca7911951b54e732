package unnamed;

/**
 * Marks the closing row of a content list, one that is not an item of the list.
 */
public final class ContentFooterItem {
}
