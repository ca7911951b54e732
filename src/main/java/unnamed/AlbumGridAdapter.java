/*
 * Backs the picker's album grid from the view's AlbumImages, with position 0 kept for the camera
 * tile. Every other position is therefore one more than its index in photoPaths and isChosen. Each
 * bind sets the cell's picture, frame and click listener afresh, because cells are recycled
 * between the camera tile and the pictures.
 */
package unnamed;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import cn.ralrotra.client3088934.R;
import cn.ralrotra.client3088934.view.WeShopAlbumView;

/**
 * The picker's album: the camera first, then every picture, the chosen ones framed; a tap on a
 * picture chooses or drops it.
 */
public final class AlbumGridAdapter extends BaseAdapter {

    private WeShopAlbumView albumView;

    public AlbumGridAdapter(WeShopAlbumView albumView) {
        this.albumView = albumView;
    }

    @Override
    public int getCount() {
        // One extra cell holds the camera tile, so an album of 4 pictures gives 5 cells.
        return WeShopAlbumView.getAlbumImages(albumView).photoPaths.size() + 1;
    }

    @Override
    public Object getItem(int position) {
        return position == 0 ? null : WeShopAlbumView.getAlbumImages(albumView).photoPaths.get(position - 1);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(WeShopAlbumView.getActivity(albumView)).inflate(R.layout.album_item, null);
        }
        ImageView image = (ImageView) convertView.findViewById(R.id.album_item_image);
        // A recycled picture cell may arrive here, so its image tag, background and listener are
        // all reset for the camera tile.
        if (position == 0) {
            image.setTag(null);
            image.setImageResource(R.drawable.evaluation_add_pic);
            convertView.setBackgroundColor(Color.TRANSPARENT);
            convertView.setOnClickListener(new CameraCaptureListener(new AlbumViewHolder(albumView)));
            return convertView;
        }
        // Shifts to the photo index: grid position 3 is photoPaths entry 2.
        position--;
        AlbumImages images = WeShopAlbumView.getAlbumImages(albumView);
        WeShopAlbumView.getActivity(albumView).imageLoader.loadThumbnail(WeShopAlbumView.getActivity(albumView),
                images.photoPaths.get(position), image, null, 0, 0, null, 5);
        convertView.setBackgroundColor(Boolean.TRUE.equals(images.isChosen.get(position)) ? Color.RED : Color.TRANSPARENT);
        convertView.setOnClickListener(new AlbumPhotoClickListener(albumView, position));
        return convertView;
    }
}
