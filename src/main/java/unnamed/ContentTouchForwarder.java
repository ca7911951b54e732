package unnamed;

import android.view.MotionEvent;
import android.view.View;

/**
 * Hands each touch on a screen's content to the view's TouchHandler.
 */
public final class ContentTouchForwarder implements View.OnTouchListener {
    private TouchHandler handler;

    public ContentTouchForwarder(TouchHandler handler) {
        this.handler = handler;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        handler.handleTouch(event);
        // Returns false, so the event is not consumed and the view's own touch handling still
        // runs.
        return false;
    }
}
