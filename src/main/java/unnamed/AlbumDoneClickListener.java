package unnamed;

import android.content.Intent;
import android.view.View;

import cn.ralrotra.client3088934.view.WeShopAlbumView;

/**
 * The picker's done button: the chosen pictures (with the add tile last) go back as the result
 * 50000.
 */
public final class AlbumDoneClickListener implements View.OnClickListener {

    private WeShopAlbumView albumView;

    public AlbumDoneClickListener(WeShopAlbumView albumView) {
        this.albumView = albumView;
    }

    @Override
    public void onClick(View v) {
        Intent data = new Intent();
        // The whole list goes back, last entry included.
        data.putParcelableArrayListExtra("SelectedPics", WeShopAlbumView.getAlbumPhotos(albumView));
        // The result code is 50000, not RESULT_OK, so the caller checks for 50000.
        WeShopAlbumView.getActivity(albumView).setResult(50000, data);
        // setResult must come before finish() for the result to be delivered.
        WeShopAlbumView.getActivity(albumView).finish();
    }
}
