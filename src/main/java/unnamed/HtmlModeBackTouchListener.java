/*
 * Shares the last touch Y, the touch-down flag and the dragged flag with the toolbar handle
 * through static accessors on the activity, so each gesture starts from a down event that resets
 * them. Move events shift this view and the share button by the same vertical delta; a release
 * either ends the drag or acts as a tap. The listener returns true only when it took the web view
 * back a page.
 */
package unnamed;

import android.app.AlertDialog;
import android.view.MotionEvent;
import android.view.View;

import cn.ralrotra.client3088934.HtmlModeActivity;
import cn.ralrotra.client3088934.R;

/**
 * Drag handle on the home button: a move past 5 px drags it and the share button vertically; a tap
 * goes back or asks to exit.
 */
final class HtmlModeBackTouchListener implements View.OnTouchListener {

	HtmlModeBackTouchListener(HtmlModeInitializer initializer) {
		this.initializer = initializer;
	}

	public final boolean onTouch(View view, MotionEvent event) {
		boolean handled = false;
		switch (event.getAction()) {
		// Down records the touch Y and arms dragging; a later move sets the dragged flag that
		// marks the gesture as a drag.
		case MotionEvent.ACTION_DOWN:
			HtmlModeActivity.setLastTouchY(
					this.initializer.owner.activity,
					(int) event.getRawY());
			HtmlModeActivity.setTouchDown(
					this.initializer.owner.activity, true);
			HtmlModeActivity.setDragged(
					this.initializer.owner.activity, false);
			break;
		// A drag release only clears the touch-down flag, so no back or exit happens at the end of
		// a drag.
		case MotionEvent.ACTION_UP:
			if (HtmlModeActivity
					.isDragged(this.initializer.owner.activity)) {
				HtmlModeActivity
						.setTouchDown(this.initializer.owner.activity,
								false);
			} else {
				// A tap goes back in the web history when there is a page to return to. With no
				// history it shows an exit confirmation whose positive button ends the app.
				if (this.initializer.owner.activity.webView.canGoBack()) {
					this.initializer.owner.activity.webView.goBack();
					handled = true;
					break;
				}
				new AlertDialog.Builder(this.initializer.owner.activity)
						.setIcon(R.drawable.dialog_alert_icon)
						.setTitle(R.string.dialog_title_notice)
						.setMessage(R.string.exit_confirm_message)
						.setPositiveButton(R.string.dialog_ok,
								new ExitConfirmListener(this))
						.setNegativeButton(R.string.dialog_cancel, new ExitCancelListener(this)).show();
			}
			break;
		case MotionEvent.ACTION_MOVE:
			// Delta from the last recorded Y. Top and bottom both shift by dy, so the test below
			// is simply |dy| > 5: a 5 px jitter is ignored while 6 px starts a drag.
			int dy = ((int) event.getRawY() - HtmlModeActivity
					.getLastTouchY(this.initializer.owner.activity));
			int left = view.getLeft();
			int shareLeft = HtmlModeActivity.getShareButton(
					this.initializer.owner.activity).getLeft();
			int top = view.getTop() + dy;
			int right = view.getRight();
			int shareRight = HtmlModeActivity.getShareButton(
					this.initializer.owner.activity).getRight();
			int bottom = dy + view.getBottom();
			if (HtmlModeActivity.isTouchDown(this.initializer.owner.activity)
					&& ((Math.abs(top - view.getTop()) > 5) || (Math.abs(bottom
							- view.getBottom()) > 5))) {
				// Clamp to the content area: with height 50, a top of -20 becomes 0..50; with
				// content height 800, a bottom of 820 becomes 750..800.
				if (top < 0) {
					bottom = 0 + view.getHeight();
					top = 0;
				}
				if (bottom > HtmlModeActivity
						.getContentHeight(this.initializer.owner.activity)) {
					bottom = HtmlModeActivity
							.getContentHeight(this.initializer.owner.activity);
					top = bottom - view.getHeight();
				}
				view.layout(left, top, right, bottom);
				// The share button keeps its own left and right but takes the same top and bottom,
				// so both move as one.
				HtmlModeActivity.getShareButton(
						this.initializer.owner.activity).layout(shareLeft, top, shareRight, bottom);
				// The recorded Y advances only when a move is applied, so small moves accumulate
				// until they pass the threshold.
				HtmlModeActivity.setLastTouchY(
						this.initializer.owner.activity,
						(int) event.getRawY());
				HtmlModeActivity.setDragged(
						this.initializer.owner.activity, true);
			}
			break;
		default:
			break;
		}
		return handled;
	}

	/**
	 * Package-visible so ExitConfirmListener can reach the activity through it.
	 */
	final HtmlModeInitializer initializer;
}
