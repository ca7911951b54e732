/*
 * Supplies the views for a gallery's banner items. A ContentItem whose extra.type is 1 is drawn as
 * a product card with an image, a name, a price and a struck-through old price. Every other item,
 * including one with no extra, is drawn as an article card with an image, a title and a summary.
 * The item list is taken from the gallery's content items at construction, and GalleryUpdateTask
 * may later reassign it before calling notifyDataSetChanged. Image sizes come from the gallery's
 * item width and height, and images load through the activity's imageLoader with its default
 * placeholder image.
 */
package unnamed;

import android.content.Context;
import android.graphics.Paint;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.ralrotra.client3088934.BaseActivity;
import cn.ralrotra.client3088934.R;
import cn.ralrotra.client3088934.view.CListGalleryView;

import java.util.ArrayList;

public final class BannerAdapter extends BaseAdapter {

    /**
     * Package-visible so GalleryUpdateTask can point it at the gallery's current content list.
     * Elements are cast to ContentItem in getView.
     */
    ArrayList items;

    private CListGalleryView gallery;

    private BaseActivity activity;

    private LayoutInflater inflater;

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        ContentItem item = (ContentItem) items.get(position);
        // Set only when the product branch has filled the row. It stays false for a null extra,
        // type 0 or any unlisted type, so the article layout is used for those.
        boolean handled = false;
        if (item.extra != null && item.extra.type != 0) {
            switch (item.extra.type) {
                case 1: {
                    BannerHolder holder = null;
                    // A recycled view is reused only if its tag is a BannerHolder. A view tagged
                    // by the article layout gets a freshly inflated product layout instead.
                    if (view != null && view.getTag() != null && view.getTag() instanceof BannerHolder) {
                        holder = (BannerHolder) view.getTag();
                    } else {
                        holder = new BannerHolder(this);
                        view = inflater.inflate(R.layout.banner_product_item, null);
                        holder.image = (ImageView) view.findViewById(R.id.item_image);
                        holder.name = (TextView) view.findViewById(R.id.item_title);
                        holder.price = (TextView) view.findViewById(R.id.item_price);
                        holder.oldPrice = (TextView) view.findViewById(R.id.item_old_price);

                        // The title is limited to three fifths of the screen width; for example, a
                        // 1080 px screen gives 648 px. This is set once, when the view is
                        // inflated.
                        holder.name.getLayoutParams().width = (activity.screenWidth * 3) / 5;
                        view.setTag(holder);
                    }
                    // An empty image URL hides the image. Otherwise the image is made square at
                    // the gallery item width and requested with a height argument of 0.
                    if (!item.extra.product.imageUrl.equals("")) {
                        holder.image.setVisibility(View.VISIBLE);
                        holder.image.getLayoutParams().width =
                                CListGalleryView.getItemWidth(gallery);
                        holder.image.getLayoutParams().height =
                                CListGalleryView.getItemWidth(gallery);
                        activity.imageLoader.loadImage(activity, ApiClient.imageUrl(activity,
                                item.extra.product.imageUrl, CListGalleryView.getItemWidth(gallery), 0),
                                holder.image, activity.defaultImage,
                                CListGalleryView.getItemWidth(gallery), 0, null, 0);
                    } else {
                        holder.image.setVisibility(View.GONE);
                    }
                    if (!item.extra.product.name.equals("")) {
                        holder.name.setVisibility(View.VISIBLE);
                        holder.name.setText(Html.fromHtml(  
                                item.extra.product.name));
                    } else {
                        holder.name.setVisibility(View.GONE);
                    }
                    if (!item.extra.product.price.equals("")) {
                        holder.price.setVisibility(View.VISIBLE);
                        // The price_display_mode resource picks the format. "0" gives the prefix
                        // plus the raw price. "2" gives the formatted price plus a fixed suffix
                        // character. Any other value gives the prefix plus the formatted price.
                        if (activity.getString(R.string.price_display_mode).equals(
                                "0")) {
                            holder.price.setText(activity.getString(R.string.price_prefix) + item.extra.product.price);
                        } else   {
                            if (activity.getString(R.string.price_display_mode).equals("2")) {
                                holder.price.setText(BitmapUtil.formatPrice(item.extra.product.price) + "\u5186");
                            } else   {
                                holder.price.setText(activity.getString(R.string.price_prefix) + BitmapUtil.formatPrice(item.extra.product.price));
                            }

                        }

                    } else {
                        holder.price.setVisibility(View.GONE);
                    }
                    // The old price is shown only when it is neither "0" nor empty, and it is
                    // drawn with strike-through.
                    if (!item.extra.product.oldPrice.equals("0") && !item.extra.product.oldPrice.equals("")) {
                        holder.oldPrice.setVisibility(View.VISIBLE);
                        holder.oldPrice.setText(activity.getString(R.string.price_prefix) + item.extra.product.oldPrice);
                        holder.oldPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG  );
                    } else {
                        holder.oldPrice.setVisibility(View.GONE);

                    }
                    handled = true;
                }
                break;

                default:

                    break;

            }
        }
        // Article layout, used whenever the product branch did not fill the row.
        if (!handled) {
            GalleryItemHolder holder = null;
            ApiClient.log("大图轮播列表 view new");
            // Same reuse rule as the product branch, but keyed on GalleryItemHolder, so the two
            // layouts never share a recycled view.
            if (view != null && view.getTag() != null && view.getTag() instanceof GalleryItemHolder) {
                holder = (GalleryItemHolder) view.getTag();
            } else {
                holder = new GalleryItemHolder(this);
                view = inflater.inflate(R.layout.banner_article_item, null);
                holder.image = (ImageView) view.findViewById(R.id.item_image);
                // Both minimum dimensions use the item width, so the image keeps at least a square
                // area before loading.
                holder.image.setMinimumHeight(CListGalleryView.getItemWidth(gallery));
                holder.image.setMinimumWidth(CListGalleryView.getItemWidth(gallery));
                holder.title = (TextView) view.findViewById(R.id.article_title);
                holder.summary = (TextView) view.findViewById(R.id.article_summary);
                view.setTag(holder);
            }
            // Unlike product images, article images are requested at both the item width and the
            // item height.
            activity.imageLoader.loadImage(activity, ApiClient.imageUrl(activity, item.imageUrl,
                    CListGalleryView.getItemWidth(gallery),
                    CListGalleryView.getItemHeight(gallery)), holder.image,
                    activity.defaultImage, CListGalleryView.getItemWidth(
                    gallery),
                    CListGalleryView.getItemHeight(gallery), null, 0);

            // An empty title or summary hides its view. Non-empty text is parsed as HTML.
            if (item.title.equals("")) {
                holder.title.setVisibility(View.GONE);
            } else {
                holder.title.setVisibility(View.VISIBLE);
                holder.title.setText(Html.fromHtml(item.title));
            }

            if (item.summary.equals("")) {
                holder.summary.setVisibility(View.GONE);
            } else {
                holder.summary.setVisibility(View.VISIBLE);
                holder.summary.setText(Html.fromHtml(item.summary));
            }
        }

        return view;
    }

    /**
     * Takes its item list from the gallery's content items and gets the inflater from the
     * activity's layout inflater service.
     */
    BannerAdapter(CListGalleryView gallery,
            BaseActivity activity) {
        this.gallery = gallery;
        items = CListGalleryView.getContentItems(gallery);
        this.activity = activity;
        inflater = (LayoutInflater)activity.getSystemService(
                Context.LAYOUT_INFLATER_SERVICE);
    }
}
