package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * The views of one entry in the image viewer's action list.
 */
final class ActionItemViewHolder {

    ImageView icon;
    TextView label;

    /**
     * The adapter argument is not kept. The icon and label stay null until assigned.
     */
    ActionItemViewHolder(ActionItemAdapter adapter) {
    }
}
