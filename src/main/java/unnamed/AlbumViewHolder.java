package unnamed;

import cn.ralrotra.client3088934.view.WeShopAlbumView;

/**
 * What the picker's camera button works on: the picker.
 */
public final class AlbumViewHolder {

    /**
     * The picker the camera button acts on. It is fixed for the holder's life.
     */
    final WeShopAlbumView albumView;

    public AlbumViewHolder(WeShopAlbumView albumView) {
        this.albumView = albumView;
    }
}
