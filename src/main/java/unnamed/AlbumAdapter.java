package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.BaseAdapter;

import cn.ralrotra.client3088934.AlbumActivity;

/**
 * An album's pictures, each loaded from its address.
 */
public class AlbumAdapter extends BaseAdapter {

    private AlbumActivity activity;

    public AlbumAdapter(AlbumActivity activity) {
        this.activity = activity;
    }

    public int getCount() {
        return AlbumActivity.getImageNames(activity).length;
    }

    public Object getItem(int position) {
        return AlbumActivity.getImageNames(activity)[position];
    }

    public long getItemId(int position) {
        return position;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        ImageView image = new ImageView(activity);
        image.setLayoutParams(new Gallery.LayoutParams(Gallery.LayoutParams.MATCH_PARENT, Gallery.LayoutParams.MATCH_PARENT));
        activity.imageLoader.loadImage(activity, ApiClient.resolveImageUrl(activity, (String) getItem(position), 0, 0), image,
                null, 0, 0, null, 0);
        return image;
    }
}
