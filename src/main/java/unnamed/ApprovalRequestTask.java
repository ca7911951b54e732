/*
 * Runs on the thread ApprovalClickListener starts. It builds the WsCommentApproval URL for the
 * row's comment and wraps the response's StatusInfo object in an ActionResult. It then posts a
 * success, failure or, on any exception, error task to the view's UI handler, and each of these
 * dismisses the progress dialog.
 */
package unnamed;

import cn.ralrotra.client3088934.BaseActivity;
import cn.ralrotra.client3088934.view.WeShopCommentListView;

final class ApprovalRequestTask implements Runnable {
    final ApprovalClickListener owner;

    ApprovalRequestTask(ApprovalClickListener owner) {
        this.owner = owner;
    }

    public final void run() {
        try {
            BaseActivity activity = this.owner.adapter.activity;
            long commentId = this.owner.comment.commentId;
            // Example: commentId 42 gives the server URL, then "/weshop/item/WsCommentApproval.",
            // the extension, "?commentId=42" and the common parameters.
            String url = UrlBuilder.getServerUrl(activity, "") + "/weshop/item/WsCommentApproval." + UrlBuilder.extension + "?commentId=" + commentId
                    + UrlBuilder.getCommonParams(activity);
            ActionResult result = new ActionResult(HttpClient.request(activity, url, 0, true, false).getObject("StatusInfo"));
            if (result.success) {
                WeShopCommentListView.getUiHandler(this.owner.adapter.view).post(new ApprovalSuccessTask(this, result));
            } else {
                WeShopCommentListView.getUiHandler(this.owner.adapter.view).post(new ApprovalFailureTask(this, result));
            }
        } catch (Exception e) {
            e.printStackTrace();
            WeShopCommentListView.getUiHandler(this.owner.adapter.view).post(new ApprovalErrorTask(this));
        }
    }
}
