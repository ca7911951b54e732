package unnamed;

import android.view.View;

import cn.ralrotra.client3088934.view.WeShopCommentListView;

/**
 * The comment list's send button: sends the text typed (a reply where it starts with the reply's
 * prefix).
 */
public final class CommentSendClickListener implements View.OnClickListener {

    private WeShopCommentListView view;

    public CommentSendClickListener(WeShopCommentListView view) {
        this.view = view;
    }

    public final void onClick(View v) {
        new Thread(new SubmitCommentTask(view)).start();
    }
}
