/*
 * Receives results from an activity the comment list started. Only when the result code is 222
 * does it let the comment list handle the result; the request code and data are ignored.
 */
package unnamed;

import android.content.Intent;

import cn.ralrotra.client3088934.view.WeShopCommentListView;

public final class CommentResultListener implements ActivityResultCallback {
	private WeShopCommentListView commentListView;
	
	public CommentResultListener(WeShopCommentListView commentListView) {
		this.commentListView = commentListView;
	}

	@Override
	public final void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (resultCode == 222) {
			WeShopCommentListView.handleCommentResult(this.commentListView);
		}
	}
}
