package unnamed;

import cn.ralrotra.client3088934.view.WeShopDetailPageView;

/**
 * Sends the detail page's typed comment (or reply) on the goods and posts the outcome to the UI
 * thread: the new comment into the preview, or the server's message.
 */
final class DetailCommentSendTask implements Runnable
{
    final DetailCommentSendClickListener listener;

    DetailCommentSendTask(DetailCommentSendClickListener listener)
    {
        this.listener = listener;
    }

    public final void run()
    {
        try
        {
            // A reply is kept only while the input still holds the reply prefix
            if (WeShopDetailPageView.getReplyPrefix(listener.view) == null || WeShopDetailPageView.getCommentInput(listener.view).getText().toString()
                    .indexOf(WeShopDetailPageView.getReplyPrefix(listener.view)) == -1)
            {
                // With both ids zero, the text is sent with no reply target.
                WeShopDetailPageView.setReplyCommentId(listener.view, 0L);
                WeShopDetailPageView.setReplyUserId(listener.view, 0L);
            }
            // The input's text is read here on the worker thread. The trailing arguments are
            // passed exactly as they are.
            OrderSubmitResponse response = ApiClient.submitComment(WeShopDetailPageView.getActivity(listener.view), WeShopDetailPageView.getDetailItemId(listener.view),
                    WeShopDetailPageView.getCommentInput(listener.view).getText().toString(), WeShopDetailPageView.getReplyCommentId(listener.view),
                    WeShopDetailPageView.getReplyUserId(listener.view), 0, "", "");
            // Either outcome goes through the UI handler, because views may be touched only on the
            // UI thread.
            if (response.status.success)
            {
                WeShopDetailPageView.getUiHandler(listener.view).post(new DetailCommentSentTask(this, response));
            }
            else
            {
                WeShopDetailPageView.getUiHandler(listener.view).post(new DetailCommentFailedTask(this, response));
            }
        }
        catch (Exception e)
        {
            // Any failure is only logged, including a null response reaching the status check, and
            // the user sees nothing.
            e.printStackTrace();
        }
    }
}
