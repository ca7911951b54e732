package unnamed;

/**
 * The placeholder at the end of a gallery's pictures while their next page loads; the update
 * takes it off before it appends the page.
 */
final class ThumbnailLoadingItem {
}
