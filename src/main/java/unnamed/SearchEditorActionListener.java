/*
 * Runs a shop search when the keyboard's search, done, next or go action is pressed. It hides the
 * keyboard, restores the hint and icon if the box is empty, and stores the box text as the
 * keyword. A non-empty keyword resets paging to page 1, clears the list and starts the load task
 * on a new thread.
 */
package unnamed;

import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import cn.ralrotra.client3088934.R;
import cn.ralrotra.client3088934.view.WeShopAroundView;

public final class SearchEditorActionListener implements TextView.OnEditorActionListener {
	private WeShopAroundView aroundView;
	
	public SearchEditorActionListener(WeShopAroundView weShopAroundView) {
		this.aroundView = weShopAroundView;
	}

	@Override
	public final boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
		boolean result = false;
		
		if (actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_ACTION_DONE	|| actionId == EditorInfo.IME_ACTION_NEXT || actionId == EditorInfo.IME_ACTION_GO) {
			// The keyboard is hidden only while the input method is active; the keyword and search
			// below run either way.
			if (aroundView.inputMethodManager.isActive()) {
				aroundView.inputMethodManager.hideSoftInputFromWindow(v.getApplicationWindowToken(), 0);
				if (WeShopAroundView.getSearchBox(aroundView).getText().toString().equals("")) {
					WeShopAroundView.getSearchBox(aroundView).setHint(R.string.search_shops_hint);
					WeShopAroundView.getSearchIcon(aroundView).setVisibility(View.VISIBLE);
				}
				WeShopAroundView.getSearchBox(aroundView).setCursorVisible(false);
			}
			WeShopAroundView.setKeyword(aroundView, WeShopAroundView.getSearchBox(aroundView).getText().toString());
			// An empty keyword starts no load here; SearchTextWatcher reloads when the box is
			// emptied.
			if (!WeShopAroundView.getKeyword(aroundView).equals("")) {
				WeShopAroundView.setCurrentPage(aroundView, 1);
				WeShopAroundView.getShops(aroundView).clear();
				new Thread(WeShopAroundView.getLoadTask(aroundView)).start();
			}
			
			// True marks the four handled actions as consumed; other actions return false.
			result = true;
		}
		
		return result;
	}
}
