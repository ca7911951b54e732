/*
 * Makes the clicked tab the only selected one in the list and redraws the tabs. It then fetches
 * that tab's logistics on a new thread.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3088934.view.WeShopLogisticView;

import java.util.List;

public final class LogisticItemClickListener implements View.OnClickListener
{

	public LogisticItemClickListener(WeShopLogisticView page, List list, ActionItem item)
	{
		this.page = page;
		this.item = item;
		this.list = list;
	}
	
	@Override
	public final void onClick(View v)
	{
        // Every entry is cleared first, so after the click only this item is marked selected among
        // those in the list.
        for (int index = 0; index < list.size(); ++index)
        {
        	((ActionItem) list.get(index)).selected = false;
        }
        item.selected = true;
        page.showTabs(list, WeShopLogisticView.getTabContainer(page));
        new Thread(new LogisticFetchRunnable(this)).start();
	}
	
	final WeShopLogisticView page;
	private List list;
	final ActionItem item;

}
