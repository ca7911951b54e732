/*
 * A tap puts the search box into typing mode: the cursor shows, the hint is removed and the search
 * icon is hidden. This is the reverse of what the scroll and editor-action listeners do for an
 * empty box.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3088934.view.WeShopAroundView;

/**
 * 搜索框点击事件侦听器
 */
public final class SearchBoxClickListener implements View.OnClickListener {
	private WeShopAroundView aroundView;
	
	public SearchBoxClickListener(WeShopAroundView weShopAroundView) {
		this.aroundView = weShopAroundView;
	}

	@Override
	public void onClick(View v) {
		WeShopAroundView.getSearchBox(aroundView).setCursorVisible(true);
		WeShopAroundView.getSearchBox(aroundView).setHint(null);
		// GONE, so the icon takes no space while typing.
		WeShopAroundView.getSearchIcon(aroundView).setVisibility(View.GONE);
	}
}
