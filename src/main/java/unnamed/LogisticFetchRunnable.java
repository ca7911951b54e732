/*
 * Fetches logistics data for the selected tab's action parameter on a background thread. It then
 * dismisses the page's loading dialog and posts the result to the page's handler.
 */
package unnamed;

import cn.ralrotra.client3088934.view.WeShopLogisticView;

final class LogisticFetchRunnable implements Runnable
{

    LogisticFetchRunnable(LogisticItemClickListener parent)
    {
        this.parent = parent;
    }
    
	@Override
	public final void run()
	{
		try
		{
            LogisticResult result = ApiClient.fetchLogistic(WeShopLogisticView.getActivity(parent.page), parent.item.actionParam);

            WeShopLogisticView.getLoadingDialog(parent.page).dismiss();
            WeShopLogisticView.getHandler(parent.page).post(new LogisticResultRunnable(this, result));
		}
        catch (Exception e)
        {
        	// On an exception the dialog is still dismissed, but no result is posted.
        	WeShopLogisticView.getLoadingDialog(parent.page).dismiss();
			e.printStackTrace();
        }
	}
	
	final LogisticItemClickListener parent;

}
