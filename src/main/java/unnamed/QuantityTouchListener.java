package unnamed;

import android.view.MotionEvent;
import android.view.View;

/**
 * Marks the goods row whose quantity the user is editing, so that only its input's changes count.
 */
final class QuantityTouchListener implements View.OnTouchListener {

    private CartAdapter adapter;
    private int position;

    QuantityTouchListener(CartAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    public final boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            adapter.focusPosition = position;
        }
        // Returning false lets the input still handle the touch, so focus and the cursor work as
        // usual.
        return false;
    }
}
