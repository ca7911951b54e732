/*
 * Focus is requested only when the view does not already have it, and touch actions other than
 * down and up change nothing.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.ralrotra.client3088934.main;

/**
 * Gives a touched view focus on press and release.
 */
public final class FocusOnTouchListener implements View.OnTouchListener {

    /**
     * The activity argument is accepted but not stored.
     */
    public FocusOnTouchListener(main activity) {
    }

    public final boolean onTouch(View view, MotionEvent motionEvent) {
        switch (motionEvent.getAction()) {
            default:
                break;
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_UP:
                if (!view.hasFocus()) {
                    view.requestFocus();
                }
                break;
        }
        // Returning false leaves the event unconsumed, so the view's own click and touch handling
        // still runs.
        return false;
    }
}
