package unnamed;

import android.view.MotionEvent;

/**
 * Told of a touch on a screen's content.
 */
public interface TouchHandler {
    /**
     * Gets the event as delivered; nothing is returned to the caller.
     */
    void handleTouch(MotionEvent e);
}
