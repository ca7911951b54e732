package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * A gallery picture's views, kept with its row.
 */
final class ImageViewHolder {

    ImageView image;
    TextView title;

    /**
     * The adapter argument is not stored, and image and title start null.
     */
    ImageViewHolder(ImageListAdapter adapter) {
    }
}
