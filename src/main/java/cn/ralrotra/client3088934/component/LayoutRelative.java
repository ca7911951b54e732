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
    private boolean touchable = true;

    public LayoutRelative(Context context) {
        super(context);
    }

    public LayoutRelative(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOndispatchTouchEvent(View.OnTouchListener listener) {
        dispatchListener = listener;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        if (dispatchListener != null && touchable) {
            dispatchListener.onTouch(this, event);
        }
        return super.dispatchTouchEvent(event);
    }

    /**
     * Whether the screen's listener gets the touches; a view that takes horizontal swipes itself
     * (a gallery past its first picture) turns it off.
     */
    public void setTouchable(boolean touchable) {
        this.touchable = touchable;
    }
}
