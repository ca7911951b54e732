package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * The views of a gallery cell that shows a product, kept as the cell's tag.
 */
final class BannerHolder {

    ImageView image;
    TextView name;
    TextView price;
    TextView oldPrice;

    /**
     * The adapter argument is not kept; the fields start null.
     */
    BannerHolder(BannerAdapter adapter) {
    }
}
