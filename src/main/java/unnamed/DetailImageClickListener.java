/*
 * Turns a thumbnail tap into an ActionItem of type 200009 whose parameter carries the item's
 * userId as hpUid, and launches it through ActionLauncher from the detail page's activity.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3088934.view.WeShopDetailPageView;

final class DetailImageClickListener implements View.OnClickListener
{
	private DetailImageAdapter adapter;
	private PicItem item;
	
	DetailImageClickListener(DetailImageAdapter adapter,PicItem item)
	{
		this.adapter = adapter;
		this.item = item;
	}
	@Override
	public void onClick(View v) 
	{
		ActionItem actionItem=new ActionItem();
		actionItem.actionType = 200009;
		actionItem.actionParam = "&hpUid=" + item.userId;
		ActionLauncher.launch(WeShopDetailPageView.getActivity(adapter.detailView), actionItem, null);
	}
}
