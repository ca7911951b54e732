package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * The views of one text tab.
 */
final class TextTabViewHolder {

    TextView title;
    ImageView icon;

    /**
     * The adapter is not kept; the caller fills in the fields.
     */
    TextTabViewHolder(TextListAdapter adapter) {
    }
}
