/*
 * Asks the server to delete one comment by its id. It then posts either the failure message or the
 * row fade to the page's UI handler.
 */
package unnamed;

import cn.ralrotra.client3088934.view.WeShopDetailPageView;

final class DetailItemDeleteRunnable implements Runnable
{

	DetailItemDeleteRunnable(DetailItemDeleteClickListener listener)
	{
		this.listener = listener;
	}
	
    public final void run()
    {
        try
        {
            // Any exception from the call or the posts is only logged, so no message is shown and
            // the row stays.
            ActionResult result = ApiClient.deleteComment(WeShopDetailPageView.getActivity(listener.adapter.page), listener.item.commentId);

            if (!result.success)
            {
                WeShopDetailPageView.getUiHandler(listener.adapter.page).post(new DetailItemDeleteFailedRunnable(this, result));   
            }
            else
            {
                WeShopDetailPageView.getUiHandler(listener.adapter.page).post(new DetailItemFadeRunnable(this));   
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }
    
    final DetailItemDeleteClickListener listener;

}
