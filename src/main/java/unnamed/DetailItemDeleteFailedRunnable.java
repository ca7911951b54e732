/*
 * Posted to the UI thread when a comment delete fails. It shows the server's message on the detail
 * page, which it reaches through the delete runnable, its click listener and the adapter.
 */
package unnamed;

import cn.ralrotra.client3088934.view.WeShopDetailPageView;

final class DetailItemDeleteFailedRunnable implements Runnable
{

	DetailItemDeleteFailedRunnable(DetailItemDeleteRunnable parent, ActionResult result)
	{
        this.parent = parent;
        this.result = result;
	}
	
    public final void run()
    {
        WeShopDetailPageView.showMessage(parent.listener.adapter.page, WeShopDetailPageView.getActivity(parent.listener.adapter.page), result.message);
    }
    
    private DetailItemDeleteRunnable parent;
    private ActionResult result;

}
