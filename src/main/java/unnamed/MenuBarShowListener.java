package unnamed;

import android.view.animation.Animation;

import cn.ralrotra.client3088934.view.BaseMenuBar;

/**
 * Listens to the start, repeat and end of the {@link android.view.animation.Animation} object
 */
public final class MenuBarShowListener implements Animation.AnimationListener {

	/**
	 * The {@link cn.ralrotra.client3088934.view.BaseMenuBar} object
	 */
	private BaseMenuBar menuBar;
		
	public MenuBarShowListener(final BaseMenuBar menuBar) {
		this.menuBar = menuBar;
	}
	
	@Override
	public final void onAnimationStart(final Animation animation) {
		// The animating flag stays set from start to end so callers can ignore requests
		// mid-animation.
		BaseMenuBar.setAnimating(menuBar, true);
	}

	@Override
	public final void onAnimationRepeat(final Animation animation) {
				
	}

	@Override
	public final void onAnimationEnd(final Animation animation) {
		// The bar is marked shown before clearing the animating flag, so no moment shows both idle
		// and hidden.
		BaseMenuBar.setShown(menuBar, true);
		BaseMenuBar.setAnimating(menuBar, false);			
	}
}
