package unnamed;

import android.content.Context;
import android.view.MotionEvent;
import android.widget.ListView;

/**
 * A personal center's list: knows when its tab has no more pages, and how far a touch has pulled
 * it down from its top (distance, negative while pulling down).
 */
public class PersonalCenterListView extends ListView {

    public boolean allLoaded;
    /**
     * Reset to 0 on each press; a press at y=300 moved to y=420 gives distance -120.
     */
    public int distance;
    private float downY;

    public PersonalCenterListView(Context context) {
        super(context);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            downY = event.getY();
            distance = 0;
        } else if (getFirstVisiblePosition() == 0) {
            distance = (int) (downY - event.getY());
        }
        return super.dispatchTouchEvent(event);
    }
}
