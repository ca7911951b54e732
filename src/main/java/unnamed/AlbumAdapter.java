/*
 * Feeds the album gallery from the activity's image names: they give both the count and the items.
 * Each view is an ImageView that fills the gallery, and the activity's image loader draws the
 * picture into it.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Gallery;
import android.widget.ImageView;

import cn.ralrotra.client3088934.AlbumActivity;

/**
 * The album's pictures, each filling the gallery and fitted into it.
 */
public final class AlbumAdapter extends BaseAdapter {

    private AlbumActivity activity;

    public AlbumAdapter(AlbumActivity activity) {
        this.activity = activity;
    }

    @Override
    public int getCount() {
        return AlbumActivity.getImageNames(activity).length;
    }

    @Override
    public Object getItem(int position) {
        return AlbumActivity.getImageNames(activity)[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        // A recycled view is reused as it is; only a new ImageView needs its full-size layout and
        // fit-centre scaling, which are set once.
        ImageView image = (ImageView) view;
        if (image == null) {
            image = new ImageView(activity);
            image.setLayoutParams(new Gallery.LayoutParams(Gallery.LayoutParams.MATCH_PARENT,
                    Gallery.LayoutParams.MATCH_PARENT));
            image.setScaleType(ImageView.ScaleType.FIT_CENTER);
        }
        // Each name is made absolute against the server's address before the loader fetches it.
        activity.imageLoader.loadImage(activity, ApiClient.resolveImageUrl(activity,
                AlbumActivity.getImageNames(activity)[position], 0, 0), image, null, 0, 0, null, 0);
        return image;
    }
}
