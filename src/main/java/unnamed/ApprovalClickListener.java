package unnamed;

import android.view.View;

import cn.ralrotra.client3088934.R;
import cn.ralrotra.client3088934.view.WeShopCommentListView;

/**
 * Shows the progress dialog first, then starts the request only when the network is available;
 * without one the dialog closes again and says so.
 */
final class ApprovalClickListener implements View.OnClickListener {
    final CommentAdapter adapter;
    final Comment comment;
    final CommentItemHolder holder;

    ApprovalClickListener(CommentAdapter adapter, Comment comment, CommentItemHolder holder) {
        this.adapter = adapter;
        this.comment = comment;
        this.holder = holder;
    }

    public final void onClick(View v) {
        WeShopCommentListView.getProgressDialog(this.adapter.view).show();
        if (BitmapUtil.isNetworkAvailable(this.adapter.activity)) {
            new Thread(new ApprovalRequestTask(this)).start();
        } else {
            WeShopCommentListView.getProgressDialog(this.adapter.view).dismiss();
            WeShopCommentListView.showMessage(this.adapter.view, this.adapter.activity, this.adapter.activity.getString(R.string.qzone_msg_none_network));
        }
    }
}
