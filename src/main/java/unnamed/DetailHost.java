package unnamed;

import cn.ralrotra.client3088934.view.WeShopDetailPageView;

/**
 * Sends the detail page's typed comment (or reply) on the goods and posts the outcome to the UI
 * thread: the new comment into the preview, or the server's message.
 */
final class DetailHost implements Runnable
{
    final DetailCommentSendClickListener holder;

    DetailHost(DetailCommentSendClickListener holder)
    {
        this.holder = holder;
    }

    public final void run()
    {
        try
        {
            // A reply is kept only while the input still holds the reply prefix
            if (WeShopDetailPageView.getReplyPrefix(holder.view) == null || WeShopDetailPageView.getCommentInput(holder.view).getText().toString()
                    .indexOf(WeShopDetailPageView.getReplyPrefix(holder.view)) == -1)
            {
                WeShopDetailPageView.setReplyCommentId(holder.view, 0L);
                WeShopDetailPageView.setReplyUserId(holder.view, 0L);
            }
            OrderSubmitResponse response = ApiClient.submitComment(WeShopDetailPageView.getActivity(holder.view), WeShopDetailPageView.getDetailItemId(holder.view),
                    WeShopDetailPageView.getCommentInput(holder.view).getText().toString(), WeShopDetailPageView.getReplyCommentId(holder.view),
                    WeShopDetailPageView.getReplyUserId(holder.view), 0, "", "");
            if (response.status.success)
            {
                WeShopDetailPageView.getUiHandler(holder.view).post(new SearchHistoryUpdateTask(this, response));
            }
            else
            {
                WeShopDetailPageView.getUiHandler(holder.view).post(new DetailRefreshTask(this, response));
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }
}
