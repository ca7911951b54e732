/*
 * Runs on the UI thread after a comment is sent successfully. It first resets the input box and
 * hides the soft keyboard. It then adds the server's returned comment to the detail's cached
 * comment page and updates the list adapter. Finally it calls setTab(0), so this task needs the
 * detail's comments page set, which DetailCommentLoadTask does.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3088934.R;
import cn.ralrotra.client3088934.view.WeShopDetailPageView;

import java.util.ArrayList;

/**
 * Runs after a comment is submitted on the detail page: it resets the input box, puts the new
 * comment in the preview list and puts the comment tab at rest (tab 0).
 */
final class DetailCommentSentTask implements Runnable {
    private DetailCommentSendTask task;
    private OrderSubmitResponse response;

    DetailCommentSentTask(DetailCommentSendTask task, OrderSubmitResponse response) {
        this.task = task;
        this.response = response;
    }

    public final void run() {
        WeShopDetailPageView.getCommentInput(this.task.listener.view).setText("");
        // The keyboard is hidden using the input's window token, with no extra flags.
        WeShopDetailPageView.getInputMethodManager(this.task.listener.view).hideSoftInputFromWindow(WeShopDetailPageView.getCommentInput(this.task.listener.view).getWindowToken(), 0);
        WeShopDetailPageView.getCommentInput(this.task.listener.view).setBackgroundResource(R.drawable.input_gray_text);
        WeShopDetailPageView.getCommentInput(this.task.listener.view).clearFocus();
        // New comments go to the top; once more than two are shown, the one at index 2 is dropped
        if (WeShopDetailPageView.getDetail(this.task.listener.view).comments.items == null || WeShopDetailPageView.getDetail(this.task.listener.view).comments.items.size() <= 0) {
            // An empty preview means the load task hid the list and may have set no adapter, so
            // this branch makes a new list, shows the list and builds a fresh adapter.
            WeShopDetailPageView.getDetail(this.task.listener.view).comments.items = new ArrayList();
            WeShopDetailPageView.getCommentList(this.task.listener.view).setVisibility(View.VISIBLE);
            WeShopDetailPageView.getDetail(this.task.listener.view).comments.items.add(this.response.comment);
            WeShopDetailPageView.setCommentAdapter(this.task.listener.view, new DetailCommentAdapter(this.task.listener.view, WeShopDetailPageView.getDetail(this.task.listener.view).comments.items));
            WeShopDetailPageView.getCommentList(this.task.listener.view).setAdapter(WeShopDetailPageView.getCommentAdapter(this.task.listener.view));
        } else if (WeShopDetailPageView.getDetail(this.task.listener.view).comments.items.size() <= 0 || WeShopDetailPageView.getDetail(this.task.listener.view).comments.items.size() > 2) {
            // For example, with [a, b, c] shown, c is removed and then the new comment n is
            // prepended, giving [n, a, b], so the preview stays at three.
            WeShopDetailPageView.getDetail(this.task.listener.view).comments.items.remove(2);
            WeShopDetailPageView.getDetail(this.task.listener.view).comments.items.add(0, this.response.comment);
            WeShopDetailPageView.getCommentAdapter(this.task.listener.view).notifyDataSetChanged();
        } else {
            // With one or two comments shown, prepending grows the preview to at most three
            // without dropping anything.
            WeShopDetailPageView.getDetail(this.task.listener.view).comments.items.add(0, this.response.comment);
            WeShopDetailPageView.getCommentAdapter(this.task.listener.view).notifyDataSetChanged();
        }
        this.task.listener.view.setTab(0);
    }
}
