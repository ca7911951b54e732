/*
 * Dismisses the splash on any touch. It removes the scheduled hide callback from the root view so
 * it cannot fire later, hides the splash, and consumes the event by returning true.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.ralrotra.client3088934.main;

public final class HideOnTouchListener implements View.OnTouchListener {

    private main activity;

    public HideOnTouchListener(main activity) {
        this.activity = activity;
    }

    public final boolean onTouch(View view, MotionEvent motionEvent) {
        main.getRootView().removeCallbacks(main.getHideSplashRunnable(this.activity));
        main.getSplashView(this.activity).setVisibility(View.GONE);
        return true;
    }
}
