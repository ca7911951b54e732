/*
 * Keeps the album's counter in step with the gallery: each selection writes the 1-based position
 * over the number of image names.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import cn.ralrotra.client3088934.AlbumActivity;

/**
 * The album's counter follows the picture shown: "2/5" for the second of five.
 */
final class AlbumSelectedListener implements AdapterView.OnItemSelectedListener {

    private AlbumActivity activity;

    AlbumSelectedListener(AlbumActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemSelected(AdapterView parent, View view, int position, long id) {
        AlbumActivity.getTitleView(activity).setText((position + 1) + "/"
                + AlbumActivity.getImageNames(activity).length);
    }

    /**
     * Does nothing when no picture is selected, so the counter keeps its last text.
     */
    @Override
    public void onNothingSelected(AdapterView parent) {
    }
}
