package cn.ralrotra.client3088934.component;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * A viewer's bar of controls over its picture: shown and hidden in turn, hidden by a touch on the
 * picture.
 */
public class ViewerOverlay extends LinearLayout {

    public ViewerOverlay(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void toggle() {
        // Only VISIBLE hides the bar. An INVISIBLE bar is shown, and GONE also frees its space.
        setVisibility(getVisibility() == VISIBLE ? GONE : VISIBLE);
    }

    public void hide() {
        setVisibility(GONE);
    }
}
