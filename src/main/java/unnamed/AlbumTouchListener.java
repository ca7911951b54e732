package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.ralrotra.client3088934.AlbumActivity;

/**
 * The album's swipes: a sideways swipe of more than 50 px shows the next or previous picture.
 */
public final class AlbumTouchListener implements View.OnTouchListener {

    private AlbumActivity activity;

    public AlbumTouchListener(AlbumActivity activity) {
        this.activity = activity;
    }

    public final boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            AlbumActivity.setDownX(activity, event.getX());
            AlbumActivity.setDownY(activity, event.getY());
        } else if (event.getAction() == MotionEvent.ACTION_UP && AlbumActivity.getGallery(activity) != null) {
            float dx = event.getX() - AlbumActivity.getDownX(activity);
            if (Math.abs(dx) > 50 && Math.abs(dx) > Math.abs(event.getY() - AlbumActivity.getDownY(activity))) {
                int next = AlbumActivity.getGallery(activity).getSelectedItemPosition() + (dx < 0 ? 1 : -1);
                if (next >= 0 && next < AlbumActivity.getAdapter(activity).getCount()) {
                    AlbumActivity.getGallery(activity).setSelection(next);
                }
            }
        }
        return false;
    }
}
