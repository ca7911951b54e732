/*
 * Reloads the unfiltered shop list when the search box becomes empty. It clears the keyword,
 * resets paging to page 1, empties the list and starts the load task on a new thread. Other text
 * changes do nothing here.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

import cn.ralrotra.client3088934.view.WeShopAroundView;

public final class SearchTextWatcher implements TextWatcher {
	private WeShopAroundView aroundView;
	
	public SearchTextWatcher(WeShopAroundView weShopAroundView) {
		this.aroundView = weShopAroundView;
	}

	@Override
	public final void afterTextChanged(Editable s) {}

	@Override
	public final void beforeTextChanged(CharSequence s, int start, int count, int after) {}

	@Override
	public final void onTextChanged(CharSequence s, int start, int before, int count) {
		if (s.length() <= 0) {
			WeShopAroundView.setKeyword(aroundView, "");
			WeShopAroundView.setCurrentPage(aroundView, 1);
			WeShopAroundView.getShops(aroundView).clear();
			new Thread(WeShopAroundView.getLoadTask(aroundView)).start();
		}
	}
}
