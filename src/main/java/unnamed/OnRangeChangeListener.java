package unnamed;

/**
 * Told the new number when a range's value changes.
 */
public interface OnRangeChangeListener {
    /**
     * Receives the new value itself; the old one is not passed.
     */
    void onCountChanged(int count);
}
