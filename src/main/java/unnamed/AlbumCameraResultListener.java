/*
 * Handles the camera's return to the picker. For request 50001 with an OK result, the shot at the
 * view's camera path is added, and the picker refreshes only if adding succeeded.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;

import cn.ralrotra.client3088934.view.WeShopAlbumView;

/**
 * The camera took its picture (request 50001): the shot is chosen.
 */
public final class AlbumCameraResultListener implements ActivityResultCallback {

    private WeShopAlbumView albumView;

    public AlbumCameraResultListener(WeShopAlbumView albumView) {
        this.albumView = albumView;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 50001 && resultCode == Activity.RESULT_OK
                && WeShopAlbumView.addPhoto(albumView, WeShopAlbumView.getCameraPath(albumView))) {
            WeShopAlbumView.photosChanged(albumView);
        }
    }
}
