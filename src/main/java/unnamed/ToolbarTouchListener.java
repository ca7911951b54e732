package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.ralrotra.client3088934.HtmlModeActivity;

/**
 * Drag handle for the toolbar toggle: dragging moves it with the home button, a tap shows the
 * toolbar.
 */
final class ToolbarTouchListener implements View.OnTouchListener {

	ToolbarTouchListener(HtmlModeInitializer paramHtmlModeInitializer) {
		this.initializer = paramHtmlModeInitializer;
	}

	public final boolean onTouch(View paramView, MotionEvent paramMotionEvent) {
		// MotionEvent.getAction returns an event code.
		switch (paramMotionEvent.getAction()) {
		case MotionEvent.ACTION_DOWN:
			HtmlModeActivity.setLastTouchY(this.initializer.owner.activity,
					(int) paramMotionEvent.getRawY());
			HtmlModeActivity.setDragged(this.initializer.owner.activity,
					false);
			HtmlModeActivity.setTouchDown(this.initializer.owner.activity,
					true);
			break;
		case MotionEvent.ACTION_UP:
			// A tap (no drag) shows the toolbar and hides the home and share buttons; disarming
			// happens either way.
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
			HtmlModeActivity.setTouchDown(this.initializer.owner.activity,
					false);
			break;
		case MotionEvent.ACTION_MOVE:
			// Offset since the last applied move, using the Y stored at down or the previous move.
			int dy = ((int) paramMotionEvent.getRawY() - HtmlModeActivity
					.getLastTouchY(this.initializer.owner.activity));
			int i = HtmlModeActivity.getHomeButton(
					this.initializer.owner.activity).getLeft();
			int j = paramView.getLeft();
			int k = paramView.getTop() + dy;
			int m = HtmlModeActivity.getHomeButton(
					this.initializer.owner.activity).getRight();
			int n = paramView.getRight();
			int i1 = dy + paramView.getBottom();
			// Moves shorter than 6 px are ignored so small jitter still counts as a tap.
			if (HtmlModeActivity.isTouchDown(this.initializer.owner.activity)
					&& ((Math.abs(k - paramView.getTop()) > 5) || (Math
							.abs(i1 - paramView.getBottom()) > 5))) {
				// Keeps the view inside 0..content height without changing its height; the home
				// button follows the same span.
				if (k < 0) {
					i1 = 0 + paramView.getHeight();
					k = 0;
				}
				if (i1 > HtmlModeActivity
						.getContentHeight(this.initializer.owner.activity)) {
					i1 = HtmlModeActivity
							.getContentHeight(this.initializer.owner.activity);
					k = i1 - paramView.getHeight();
				}
				paramView.layout(j, k, n, i1);
				HtmlModeActivity.getHomeButton(
						this.initializer.owner.activity).layout(i, k, m, i1);
				// As on the back handle, the dragged flag marks the gesture as a drag, so release
				// does not take it for a tap.
				HtmlModeActivity.setLastTouchY(
						this.initializer.owner.activity,
						(int) paramMotionEvent.getRawY());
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
