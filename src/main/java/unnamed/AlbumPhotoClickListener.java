/*
 * Toggles a picture in the picker. A chosen one is unmarked, and every AlbumPhoto with its path is
 * dropped from the view's chosen list. An unchosen one is marked only if the view's addPhoto
 * accepts it.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3088934.view.WeShopAlbumView;

/**
 * A picture of the picker's album tapped: chosen (up to nine) or, if chosen, dropped.
 */
public final class AlbumPhotoClickListener implements View.OnClickListener {

    private WeShopAlbumView albumView;
    private int position;

    public AlbumPhotoClickListener(WeShopAlbumView albumView, int position) {
        this.albumView = albumView;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        AlbumImages images = WeShopAlbumView.getAlbumImages(albumView);
        String path = String.valueOf(images.photoPaths.get(position));
        if (Boolean.TRUE.equals(images.isChosen.get(position))) {
            images.isChosen.set(position, false);
            // Walks backwards so that removing an entry does not shift the entries still to be
            // checked.
            for (int i = WeShopAlbumView.getAlbumPhotos(albumView).size() - 1; i >= 0; i--) {
                if (path.equals(((AlbumPhoto) WeShopAlbumView.getAlbumPhotos(albumView).get(i)).path)) {
                    WeShopAlbumView.getAlbumPhotos(albumView).remove(i);
                }
            }
        } else if (!WeShopAlbumView.addPhoto(albumView, path)) {
            // When addPhoto refuses, nothing has changed, so the view is not refreshed.
            return;
        } else {
            images.isChosen.set(position, true);
        }
        WeShopAlbumView.photosChanged(albumView);
    }
}
