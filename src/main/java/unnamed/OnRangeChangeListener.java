package unnamed;

/**
 * Told of a quantity picker's new value.
 */
public interface OnRangeChangeListener {
    void onChanged(int value);
}
