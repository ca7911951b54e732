/*
 * Drag handle for the toolbar: moves past 5 px drag it and the home button vertically, and a tap
 * opens the toolbar. It shares the last touch Y, the touch-down flag and the dragged flag with the
 * back handle through static accessors on the activity. Returning false in every case leaves the
 * events to the view as well.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.ralrotra.client3088934.HtmlModeActivity;

final class ToolbarTouchListener implements View.OnTouchListener {

	ToolbarTouchListener(HtmlModeInitializer initializer) {
		this.initializer = initializer;
	}

	public final boolean onTouch(View view, MotionEvent event) {
		// MotionEvent.getAction returns an event code.
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			HtmlModeActivity.setLastTouchY(this.initializer.owner.activity,
					(int) event.getRawY());
			HtmlModeActivity.setDragged(this.initializer.owner.activity,
					false);
			HtmlModeActivity.setTouchDown(this.initializer.owner.activity,
					true);
			break;
		// A tap without a drag opens a hidden toolbar and hides the floating home and share
		// buttons, the reverse of what a page touch does with auto-hide. An already visible
		// toolbar is left alone.
		case MotionEvent.ACTION_UP:
			if (!HtmlModeActivity
					.isDragged(this.initializer.owner.activity)) {
				if (HtmlModeActivity.getToolbarLayout(
						this.initializer.owner.activity).getVisibility() != View.VISIBLE) {
					HtmlModeActivity.getToolbarLayout(
							this.initializer.owner.activity).setVisibility(
							View.VISIBLE);
					HtmlModeActivity.getHomeButton(
							this.initializer.owner.activity).setVisibility(
							View.GONE);
					HtmlModeActivity.getShareButton(
							this.initializer.owner.activity).setVisibility(View.GONE);
				}
			}
			// Touch-down is cleared on every release, drag or tap, so later moves without a new
			// down event do nothing.
			HtmlModeActivity.setTouchDown(this.initializer.owner.activity,
					false);
			break;
		case MotionEvent.ACTION_MOVE:
			// Both edges shift by dy, so the check below is |dy| > 5. A 4 px move is ignored and
			// keeps the old recorded Y, while a 7 px move shifts the handle.
			int dy = ((int) event.getRawY() - HtmlModeActivity
					.getLastTouchY(this.initializer.owner.activity));
			int homeLeft = HtmlModeActivity.getHomeButton(
					this.initializer.owner.activity).getLeft();
			int left = view.getLeft();
			int top = view.getTop() + dy;
			int homeRight = HtmlModeActivity.getHomeButton(
					this.initializer.owner.activity).getRight();
			int right = view.getRight();
			int bottom = dy + view.getBottom();
			if (HtmlModeActivity.isTouchDown(this.initializer.owner.activity)
					&& ((Math.abs(top - view.getTop()) > 5) || (Math
							.abs(bottom - view.getBottom()) > 5))) {
				// Keep the handle inside the content. A top of -15 becomes 0 with bottom equal to
				// the height; a bottom past the content height is pinned to it, with top one
				// height above.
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
				// The home button keeps its horizontal bounds but matches the new top and bottom.
				HtmlModeActivity.getHomeButton(
						this.initializer.owner.activity).layout(homeLeft, top, homeRight, bottom);
				// As on the back handle, the dragged flag marks the gesture as a drag, so release
				// does not take it for a tap.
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
		return false;
	}

	private HtmlModeInitializer initializer;
}
