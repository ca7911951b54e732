/*
 * Touch listener that closes the activity's menu on each touch event it receives.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.ralrotra.client3088934.BaseActivity;

public final class ActivityTouchListener implements View.OnTouchListener {
	private BaseActivity activity;
	
	public ActivityTouchListener(BaseActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final boolean onTouch(View v, MotionEvent event) {
		activity.closeMenu();
		// Returning false leaves the event unconsumed, so the view still handles the touch
		// normally.
		return false;
	}
}
