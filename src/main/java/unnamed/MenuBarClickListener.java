package unnamed;

import android.view.View;

import cn.ralrotra.client3088934.view.BaseMenuBar;

/**
 * An {@link android.view.View.OnClickListener} for the {@code BaseMenuBar} class
 */
public final class MenuBarClickListener implements View.OnClickListener {

	/**
	 * The {@link cn.ralrotra.client3088934.view.BaseMenuBar} object
	 */
	private BaseMenuBar menuBar;
	
	/**
	 * Create a click listener that closes the menu bar
	 * @param baseMenuBar
	 */
	public MenuBarClickListener(final BaseMenuBar baseMenuBar) {
		menuBar = baseMenuBar;
	}
	
	@Override
	public final void onClick(final View view) {
		// Any click on the bar's target hides the whole menu bar.
		menuBar.hide();
	}
	
}
