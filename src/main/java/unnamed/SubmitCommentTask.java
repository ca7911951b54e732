/*
 * Sends the comment input's text to the server off the UI thread, then posts the success or
 * failure runnable to the comment list's handler. The shop and order ids come from the action
 * item's URL. Both reply ids are reset to 0 unless the input still contains the reply prefix.
 */
package unnamed;

import cn.ralrotra.client3088934.view.WeShopCommentListView;

public final class SubmitCommentTask implements Runnable {
	final WeShopCommentListView owner;

	public SubmitCommentTask(WeShopCommentListView owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		try {
			// The URL needs at least three "&"-separated parts, with the second and third of the
			// form name=number. For example, "x&shop=5&order=9" gives shop 5 and order 9.
			// Otherwise an exception is thrown, and only its stack trace is printed.
			String[] params = WeShopCommentListView.getActionItem(owner).url.split("&");
			long shopId = Long.parseLong(params[1].split("=")[1]);
			long orderId = Long.parseLong(params[2].split("=")[1]);
			
			if (WeShopCommentListView.getReplyPrefix(owner) == null || WeShopCommentListView.getCommentInput(owner).getText().toString()
					.indexOf(WeShopCommentListView.getReplyPrefix(owner)) == -1) {
				WeShopCommentListView.setReplyCommentId(owner, 0L);
				WeShopCommentListView.setReplyUserId(owner, 0L);
			}
			
			OrderSubmitResponse response = ApiClient.submitComment(WeShopCommentListView.getActivity(owner), shopId,
					WeShopCommentListView.getCommentInput(owner).getText().toString(), WeShopCommentListView.getReplyCommentId(owner),
					WeShopCommentListView.getReplyUserId(owner), orderId, "", "");
			if (response.status.success) {
				WeShopCommentListView.getUiHandler(owner).post(new CommentSubmitSuccessRunnable(this, response));
			} else {
				WeShopCommentListView.getUiHandler(owner).post(new CommentSubmitFailedRunnable(this, response));
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}
}
