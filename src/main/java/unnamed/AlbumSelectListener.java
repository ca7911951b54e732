package unnamed;

import android.view.View;
import android.widget.AdapterView;

import cn.ralrotra.client3088934.AlbumActivity;

/**
 * Shows the chosen picture's place in the album ("2/5").
 */
public final class AlbumSelectListener implements AdapterView.OnItemSelectedListener {

    private AlbumActivity activity;

    public AlbumSelectListener(AlbumActivity activity) {
        this.activity = activity;
    }

    public final void onItemSelected(AdapterView parent, View view, int position, long id) {
        AlbumActivity.getTitleView(activity).setText((position + 1) + "/" + AlbumActivity.getImageNames(activity).length);
    }

    public final void onNothingSelected(AdapterView parent) {
    }
}
