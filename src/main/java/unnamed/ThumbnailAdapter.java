/*
 * Adapter that shows the gallery's image items as ImageViews sized to the gallery's item width and
 * height. Each bind loads the image and attaches a ThumbnailClickListener that reloads the gallery
 * with that image's parameter.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Gallery;
import android.widget.ImageView;

import cn.ralrotra.client3088934.BaseActivity;
import cn.ralrotra.client3088934.view.CListGalleryView;

import java.util.ArrayList;

public final class ThumbnailAdapter extends BaseAdapter {

    /**
     * Package-visible so GalleryUpdateTask can point it at the gallery's current image list.
     */
    ArrayList items;

    /**
     * Package-visible so ThumbnailClickListener can reach the gallery through the adapter.
     */
    final CListGalleryView gallery;

    private BaseActivity activity;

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
        ImageView image;
        // A new ImageView is created only when no view is recycled, and a null item then yields a
        // null view. Layout size and centred scaling are set only at creation, so recycled views
        // keep theirs.
        if (view == null) {
            ImageItem item = (ImageItem) items.get(position);
            if (item == null) {
                return null;
            }
            image = new ImageView(activity);
            image.setLayoutParams(new Gallery.LayoutParams(CListGalleryView.getItemWidth(gallery),
                    CListGalleryView.getItemHeight(gallery)));

            image.setAdjustViewBounds(false);
            image.setScaleType(ImageView.ScaleType.CENTER);
        } else {
            image = (ImageView) view;
        }

        final ImageItem item = (ImageItem) items.get(position);

        // The image is requested at both the item width and the item height, matching the view's
        // layout size.
        activity.imageLoader.loadImage(activity, ApiClient.imageUrl(activity, item.imageUrl,
                CListGalleryView.getItemWidth(gallery),
                CListGalleryView.getItemHeight(gallery)), image,
                activity.defaultImage, CListGalleryView.getItemWidth(
                gallery),
                CListGalleryView.getItemHeight(gallery), null, 0);

        // A fresh listener is attached on each bind, so a recycled view responds with its current
        // item.
        image.setClickable(true);
        image.setOnClickListener(new ThumbnailClickListener(
                this, item));

        return image;
    }

    ThumbnailAdapter(CListGalleryView gallery,
            BaseActivity activity) {
        this.gallery = gallery;
        items = CListGalleryView.getImageItems(gallery);
        this.activity = activity;
    }

}
