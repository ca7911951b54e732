package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * The views of one text tab.
 */
final class ViewHolder {

    TextView title;
    ImageView icon;

    ViewHolder(TextListAdapter adapter) {
    }
}
