/*
 * Binds the shop home list, where each row is a ShopItemPair that shows one or two products. For
 * each product, it sizes the image and its frame from the display width and loads the product's
 * first image through the activity's image loader. It then sets the title and formatted price and
 * attaches a ShopHomeItemClickListener for that product. The list is held by reference, and
 * setItems only replaces that reference.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.ralrotra.client3088934.BaseActivity;
import cn.ralrotra.client3088934.R;
import cn.ralrotra.client3088934.view.WeShopShopHomeView;

import java.util.ArrayList;

/**
 * Adapter for the shop home list; each row holds a ShopItemPair and shows up to two products side by
 * side.
 */
public final class ShopHomeAdapter extends BaseAdapter {
    private WeShopShopHomeView     view;
    BaseActivity                   activity;
    private LayoutInflater         inflater;
    /**
     * The constructor takes a raw ArrayList, so its elements are only checked as ShopItemPair when
     * getView reads first and second.
     */
    private ArrayList<ShopItemPair> items = new ArrayList();

    public ShopHomeAdapter(WeShopShopHomeView shopHomeView, BaseActivity activity, ArrayList items) {
        super();
        this.view = shopHomeView;
        this.activity = activity;
        this.items = items;
        this.inflater = LayoutInflater.from(this.activity);
    }

    public final void setItems(ArrayList<ShopItemPair> items) {
        this.items = items;
    }

    @Override
    public final int getCount() {
        return this.items.size();
    }

    @Override
    public final Object getItem(int position) {
        return this.items.get(position);
    }

    @Override
    public final long getItemId(int position) {
        return position;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        ShopViewHolder holder;
        // Both products are read before the view is bound; a pair may leave second null for a lone
        // last product.
        PersonalCenterItem firstItem = this.items.get(position).first;
        PersonalCenterItem secondItem = this.items.get(position).second;
        // Only a null convertView is inflated; a reused one is assumed to carry the ShopViewHolder
        // set here.
        if (convertView == null) {
            holder = new ShopViewHolder(this.view);
            convertView = this.inflater.inflate(R.layout.shop_home_item, null);
            holder.layoutFirst = (LinearLayout) convertView.findViewById(R.id.weshop_shop_home_layout_id_first);
            holder.imageFirst = (ImageView) convertView.findViewById(R.id.weshop_shop_home_image_id_first);
            holder.titleFirst = (TextView) convertView.findViewById(R.id.weshop_shop_home_title_id_first);
            holder.priceFirst = (TextView) convertView.findViewById(R.id.weshop_shop_home_price_id_first);
            holder.imageFrameFirst = (RelativeLayout) convertView.findViewById(R.id.weshop_product_home_rl_id_first);
            holder.imageFrameSecond = (RelativeLayout) convertView.findViewById(R.id.weshop_product_home_rl_id_second);
            holder.layoutSecond = (LinearLayout) convertView.findViewById(R.id.weshop_shop_home_layout_id_second);
            holder.imageSecond = (ImageView) convertView.findViewById(R.id.weshop_shop_home_image_id_second);
            holder.titleSecond = (TextView) convertView.findViewById(R.id.weshop_shop_home_title_id_second);
            holder.priceSecond = (TextView) convertView.findViewById(R.id.weshop_shop_home_price_id_second);
            convertView.setTag(holder);
        } else {
            holder = (ShopViewHolder) convertView.getTag();
        }
        if (firstItem == null) {
            // A pair without a first product yields a null row view.
            convertView = null;
        } else {
            // Each row shows two products; image height is half of the available width
            RelativeLayout.LayoutParams imageParams = (RelativeLayout.LayoutParams) holder.imageFirst.getLayoutParams();
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) holder.imageFrameFirst.getLayoutParams();
            // Example: if getDisplayWidth gives 1080 and dipToPx(30) gives 90, the image and its
            // frame are both set to (1080 - 90) / 2 = 495 pixels tall. Integer division drops any
            // odd half.
            imageParams.height = (WeShopShopHomeView.getDisplayWidth(this.view) - BitmapUtil.dipToPx(this.activity, 30.0F)) / 2;
            layoutParams.height = (WeShopShopHomeView.getDisplayWidth(this.view) - BitmapUtil.dipToPx(this.activity, 30.0F)) / 2;
            // The changed params are set back on the views so that the new heights take effect.
            holder.imageFrameFirst.setLayoutParams(layoutParams);
            holder.imageFirst.setLayoutParams(imageParams);
            // The image is requested at a different size from the one set above, using 15 instead
            // of 30. With width 1080 and dipToPx(15) giving 45, the URL width, load width and load
            // height are all (1080 - 45) / 2 = 517. Only images index 0 is read, so each product
            // needs at least one image.
            this.activity.imageLoader.loadImage(this.activity,
                    ApiClient.getImageUrl(this.activity, (String) firstItem.images.get(0), (WeShopShopHomeView.getDisplayWidth(this.view) - BitmapUtil.dipToPx(this.activity, 15.0F)) / 2),
                    holder.imageFirst, (WeShopShopHomeView.getDisplayWidth(this.view) - BitmapUtil.dipToPx(this.activity, 15.0F)) / 2,
                    (WeShopShopHomeView.getDisplayWidth(this.view) - BitmapUtil.dipToPx(this.activity, 15.0F)) / 2, null, 0);
            holder.titleFirst.setText(firstItem.title);
            holder.priceFirst.setText(firstItem.price.format());
            // A new listener on each bind ties the tap to this row's current product, not to one
            // that a recycled view showed earlier.
            holder.layoutFirst.setOnClickListener(new ShopHomeItemClickListener(this, firstItem));
            // INVISIBLE, not GONE, keeps the empty second slot's space so a lone first product
            // stays in its half of the row.
            if (secondItem == null) {
                holder.layoutSecond.setVisibility(View.INVISIBLE);
            } else {
                // Visibility is reset to VISIBLE because the recycled row may have hidden this
                // slot for an earlier odd item.
                holder.layoutSecond.setVisibility(View.VISIBLE);
                RelativeLayout.LayoutParams secondImageParams = (RelativeLayout.LayoutParams) holder.imageSecond.getLayoutParams();
                LinearLayout.LayoutParams secondLayoutParams = (LinearLayout.LayoutParams) holder.imageFrameSecond.getLayoutParams();
                // The second slot is sized with the same formula as the first so that both halves
                // of the row match.
                secondImageParams.height = (WeShopShopHomeView.getDisplayWidth(this.view) - BitmapUtil.dipToPx(this.activity, 30.0F)) / 2;
                secondLayoutParams.height = (WeShopShopHomeView.getDisplayWidth(this.view) - BitmapUtil.dipToPx(this.activity, 30.0F)) / 2;
                holder.imageFrameSecond.setLayoutParams(secondLayoutParams);
                holder.imageSecond.setLayoutParams(secondImageParams);
                this.activity.imageLoader.loadImage(this.activity,
                        ApiClient.getImageUrl(this.activity, (String) secondItem.images.get(0), (WeShopShopHomeView.getDisplayWidth(this.view) - BitmapUtil.dipToPx(this.activity, 15.0F)) / 2),
                        holder.imageSecond, (WeShopShopHomeView.getDisplayWidth(this.view) - BitmapUtil.dipToPx(this.activity, 15.0F)) / 2,
                        (WeShopShopHomeView.getDisplayWidth(this.view) - BitmapUtil.dipToPx(this.activity, 15.0F)) / 2, null, 0);
                holder.titleSecond.setText(secondItem.title);
                holder.priceSecond.setText(secondItem.price.format());
                holder.layoutSecond.setOnClickListener(new ShopHomeItemClickListener(this, secondItem));
            }
        }
        return convertView;
    }
}
