package unnamed;

import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * The views of a list row, kept as the row's tag: its text and its icon.
 */
final class ListItemHolder {

    /**
     * Both views start null until ListItemAdapter assigns them after inflating the row.
     */
    TextView text;
    ImageView icon;

    /** For a row of the given adapter. */
    ListItemHolder(BaseAdapter adapter) {
    }
}
