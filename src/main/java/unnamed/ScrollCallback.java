package unnamed;

/**
 * Told of a list's scrolling: the first visible row, the visible count and the total.
 */
public interface ScrollCallback {
    /**
     * firstVisible is the index of the top visible row; the counts are in rows.
     */
    void onScroll(int firstVisible, int visibleCount, int totalCount);
}
