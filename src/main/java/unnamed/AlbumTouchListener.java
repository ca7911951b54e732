package unnamed;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import cn.ralrotra.client3088934.AlbumActivity;

/**
 * Sees every touch on the album before its gallery: a tap (a touch that ends where it began) shows
 * or hides the counter; a swipe is left to the gallery, which moves between the pictures.
 */
public final class AlbumTouchListener implements View.OnTouchListener {

    private AlbumActivity activity;

    public AlbumTouchListener(AlbumActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // The down position is kept on the activity so the matching ACTION_UP can measure
                // how far the finger moved.
                AlbumActivity.setDownX(activity, event.getX());
                AlbumActivity.setDownY(activity, event.getY());
                break;
            case MotionEvent.ACTION_UP:
                // A lift closer than the system's touch slop on both axes counts as a tap. With a
                // slop of 16 px, a lift 10 px from the down point toggles the counter; a lift 20
                // px away does not.
                int slop = ViewConfiguration.get(activity).getScaledTouchSlop();
                if (Math.abs(event.getX() - AlbumActivity.getDownX(activity)) < slop
                        && Math.abs(event.getY() - AlbumActivity.getDownY(activity)) < slop) {
                    View title = AlbumActivity.getTitleView(activity);
                    title.setVisibility(title.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                }
                break;
            default:
                break;
        }
        // Returning false leaves every event to the gallery, so swipes still scroll. This listener
        // only watches.
        return false;
    }
}
