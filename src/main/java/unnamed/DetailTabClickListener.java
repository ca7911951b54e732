/*
 * On any click, switches the detail page to tab 0, whichever view was clicked.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3088934.view.WeShopDetailPageView;

public final class DetailTabClickListener implements View.OnClickListener
{

	public DetailTabClickListener(WeShopDetailPageView page)
	{
		this.page = page;
	}
	
	@Override
	public final void onClick(View v)
	{
		page.setTab(0);
	}
	
	private WeShopDetailPageView page;

}
