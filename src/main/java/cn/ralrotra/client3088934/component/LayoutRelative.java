package cn.ralrotra.client3088934.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

/**
 * The content area of a screen: holds the action's view and hands every touch first to the
 * listener that a screen sets.
 */
public class LayoutRelative extends RelativeLayout {

    private View.OnTouchListener dispatchListener;

    public LayoutRelative(Context context) {
        super(context);
    }

    public LayoutRelative(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDispatchTouchListener(View.OnTouchListener listener) {
        dispatchListener = listener;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // The listener only watches. Its return value is ignored and the event always goes on to
        // the children, so it can never consume a touch.
        if (dispatchListener != null && touchable) {
            dispatchListener.onTouch(this, event);
        }
        return super.dispatchTouchEvent(event);
    }

    /**
     * True until a screen turns it off. While false the listener sees nothing, but the children
     * still get every touch.
     */
    private boolean touchable = true;

    /**
     * Whether the screen's own touch handling gets the touches (a page that scrolls sideways
     * keeps them).
     */
    public void setTouchable(boolean touchable) {
        this.touchable = touchable;
    }
}
