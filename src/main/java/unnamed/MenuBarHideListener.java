package unnamed;

import android.view.animation.Animation;

import cn.ralrotra.client3088934.view.BaseMenuBar;

/**
 * Listens to the start, repeat and end of the {@link android.view.animation.Animation} object
 */
public final class MenuBarHideListener implements Animation.AnimationListener {

	/**
	 * The {@link cn.ralrotra.client3088934.view.BaseMenuBar} object
	 */
	private BaseMenuBar menuBar;
		
	public MenuBarHideListener(final BaseMenuBar menuBar) {
		this.menuBar = menuBar;
	}
	
	@Override
	public final void onAnimationStart(final Animation animation) {
		// Marking the bar as animating for the whole hide stops it being treated as settled
		// midway.
		BaseMenuBar.setAnimating(menuBar, true);
	}

	@Override
	public final void onAnimationRepeat(final Animation animation) {
					
	}

	@Override
	public final void onAnimationEnd(final Animation animation) {
		// Shown becomes false before animating clears, so once idle the state already reads
		// hidden.
		BaseMenuBar.setShown(menuBar, false);
		BaseMenuBar.setAnimating(menuBar, false);				
	}
}
