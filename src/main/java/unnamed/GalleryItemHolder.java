package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * The views of a gallery cell that shows a picture with its title and summary, kept as its tag.
 */
final class GalleryItemHolder {

    ImageView image;
    TextView title;
    TextView summary;

    /**
     * The caller sets the views after construction.
     */
    GalleryItemHolder(BannerAdapter adapter) {
    }
}
