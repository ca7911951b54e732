/*
 * Fades the advert layer from opaque to transparent over one second and marks it GONE. A tap on
 * the advert removes the activity's pending hide task from its handler instead.
 */
package unnamed;

import android.view.View;
import android.view.animation.AlphaAnimation;

import cn.ralrotra.client3088934.HtmlModeActivity;

/**
 * Hides the advert layer.
 *
 */
public final class HideAdvertRunnable implements Runnable {
	private HtmlModeActivity activity;

	public HideAdvertRunnable(HtmlModeActivity activity) {
		this.activity = activity;
	}

	public final void run() {
		AlphaAnimation fadeOut = new AlphaAnimation(1.0F, 0.0F);
		fadeOut.setDuration(1000L);
		HtmlModeActivity.getRootLayout(this.activity).startAnimation(
				fadeOut);
		HtmlModeActivity.getRootLayout(this.activity).setVisibility(View.GONE);
	}
}
