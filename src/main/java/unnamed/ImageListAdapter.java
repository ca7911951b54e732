/*
 * Adapter for the detail page gallery, built over the gallery items stored on a
 * CommodityDetailPageView. Each row is an image_item layout whose image and title views are cached
 * in an ImageViewHolder kept as the row's tag. A row is reused when the list hands back a view
 * that already has a tag. Each bound row gets a fresh ImageItemClickListener for its item.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.ralrotra.client3088934.BaseActivity;
import cn.ralrotra.client3088934.R;
import cn.ralrotra.client3088934.view.CommodityDetailPageView;

import java.util.ArrayList;

public final class ImageListAdapter extends BaseAdapter {
    BaseActivity activity;
    /**
     * The list comes from the view's gallery items when the adapter is built. Both the count and
     * the items are read from it on every call.
     */
    private ArrayList images;
    private LayoutInflater inflater;

    public ImageListAdapter(CommodityDetailPageView commodityDetailPageView, BaseActivity baseActivity) {
        this.activity = baseActivity;
        this.inflater = (LayoutInflater) this.activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.images = CommodityDetailPageView.getGalleryItems(commodityDetailPageView);
    }

    @Override
    public final int getCount() {
        return this.images.size();
    }

    @Override
    public final Object getItem(int position) {
        return this.images.get(position);
    }

    @Override
    public final long getItemId(int position) {
        // Every row reports id 0.
        return 0;
    }

    @Override
    public final View getView(int position, View view, ViewGroup parent) {
        GalleryImage item = (GalleryImage) this.images.get(position);
        // A null item returns the passed view unchanged, which may be null.
        if (item != null) {
            ImageViewHolder imageViewHolder;
            // A fresh holder and layout are created when there is no view to reuse, or when the
            // view carries no holder tag.
            if (view == null || view.getTag() == null) {
                imageViewHolder = new ImageViewHolder(this);
                view = this.inflater.inflate(R.layout.image_item, null);
                imageViewHolder.image = (ImageView) view.findViewById(R.id.ImageView);
                imageViewHolder.title = (TextView) view.findViewById(R.id.TextView01);
                view.setTag(imageViewHolder);
            } else {
                imageViewHolder = (ImageViewHolder) view.getTag();
            }
            if (!item.imageUrl.equals("")) {
                // Thumbnails are square at 96 dip converted to pixels. That size is requested both
                // in the URL and from the image loader.
                int size = BitmapUtil.dipToPx(this.activity, 96.0f);
                this.activity.imageLoader.loadImage(this.activity, ApiClient.buildImageUrl(this.activity, item.imageUrl, size, size), imageViewHolder.image, this.activity.detailPlaceholder, size, size, null, 0);
            }
            // An empty title clears whatever text the recycled row already shows.
            if (!item.title.equals("")) {
                imageViewHolder.title.setText(item.title);
            } else {
                imageViewHolder.title.setText("");
            }
            // A new listener is attached on every bind, so a recycled row always opens the item it
            // currently shows.
            view.setOnClickListener(new ImageItemClickListener(this, item));
        }
        return view;
    }
}
