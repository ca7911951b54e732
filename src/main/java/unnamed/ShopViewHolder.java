/*
 * Caches the views of both product slots in a shop home row. For each slot, these are the layout
 * that takes the tap, the image, the title, the price, and the image frame whose height
 * ShopHomeAdapter sets.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.ralrotra.client3088934.view.WeShopShopHomeView;

public final class ShopViewHolder {
    LinearLayout  layoutFirst;
    ImageView     imageFirst;
    TextView      titleFirst;
    TextView      priceFirst;
    LinearLayout  layoutSecond;
    ImageView     imageSecond;
    TextView      titleSecond;
    TextView      priceSecond;
    RelativeLayout imageFrameFirst;
    RelativeLayout imageFrameSecond;

    ShopViewHolder(WeShopShopHomeView view) {
        super();
    }
}
