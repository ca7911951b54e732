package unnamed;

/**
 * Marks the closing row of an image list, one that is not an item of the list.
 */
public final class ImageFooterItem {
}
