package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * The views of one home-screen cell.
 */
final class ItemViewHolder {

    ImageView icon;
    TextView name;
    TextView count;

    /**
     * The adapter argument is not kept, and all views start null.
     */
    ItemViewHolder(ItemAdapter adapter) {
    }
}
