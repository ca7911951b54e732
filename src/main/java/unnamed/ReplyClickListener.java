/*
 * Prepares the comment input for a reply to one comment. It highlights and focuses the input,
 * fills it with an "@nickname:" prefix and opens the soft keyboard. It then records on the view
 * which user and comment the reply targets.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import cn.ralrotra.client3088934.R;
import cn.ralrotra.client3088934.view.WeShopCommentListView;

final class ReplyClickListener implements View.OnClickListener {
    private CommentAdapter adapter;
    private Comment comment;
    private int position;

    ReplyClickListener(CommentAdapter adapter, Comment comment, int position) {
        this.adapter = adapter;
        this.comment = comment;
        this.position = position;
    }

    public final void onClick(View v) {
        WeShopCommentListView.getCommentInput(this.adapter.view).setBackgroundResource(R.drawable.input_white_text);
        WeShopCommentListView.getCommentInput(this.adapter.view).requestFocus();
        // The prefix is stored on the view first because the next line reads it back to fill the
        // input.
        WeShopCommentListView.setReplyPrefix(this.adapter.view, "@" + this.comment.nickname + ":");
        WeShopCommentListView.getCommentInput(this.adapter.view).setText(WeShopCommentListView.getReplyPrefix(this.adapter.view));
        // The prefix adds "@" and ":" around the nickname, so its length plus 2 puts the cursor at
        // the end; "Ann" gives "@Ann:" and position 5.
        WeShopCommentListView.getCommentInput(this.adapter.view).setSelection(this.comment.nickname.length() + 2);
        ((InputMethodManager) WeShopCommentListView.getCommentInput(this.adapter.view).getContext().getSystemService(Context.INPUT_METHOD_SERVICE)).showSoftInput(WeShopCommentListView.getCommentInput(this.adapter.view), 0);
        // Both ids are read from the adapter's list at the position captured at bind time, and at
        // tap time rather than from the captured comment.
        WeShopCommentListView.setReplyUserId(this.adapter.view, ((Comment) this.adapter.items.get(this.position)).replyToId);
        WeShopCommentListView.setReplyCommentId(this.adapter.view, ((Comment) this.adapter.items.get(this.position)).commentId);
    }
}
