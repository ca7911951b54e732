package unnamed;

import android.view.View;

import cn.ralrotra.client3088934.R;
import cn.ralrotra.client3088934.view.WeShopDetailPageView;

import java.util.ArrayList;

/**
 * Runs after a comment is submitted on the detail page: it resets the input box, puts the new
 * comment in the preview list and returns to the first tab.
 */
final class SearchHistoryUpdateTask implements Runnable {
    private DetailHost host;
    private OrderSubmitResponse item;

    SearchHistoryUpdateTask(DetailHost host, OrderSubmitResponse item) {
        this.host = host;
        this.item = item;
    }

    public final void run() {
        // Clearing the text and hiding the keyboard come before the grey background and
        // clearFocus, so the input returns to its idle look.
        WeShopDetailPageView.getCommentInput(this.host.holder.view).setText("");
        WeShopDetailPageView.getInputMethodManager(this.host.holder.view).hideSoftInputFromWindow(WeShopDetailPageView.getCommentInput(this.host.holder.view).getWindowToken(), 0);
        WeShopDetailPageView.getCommentInput(this.host.holder.view).setBackgroundResource(R.drawable.input_gray_text);
        WeShopDetailPageView.getCommentInput(this.host.holder.view).clearFocus();
        // New comments go to the top; once more than two are shown, the one at index 2 is dropped
        if (WeShopDetailPageView.getDetail(this.host.holder.view).comments.items == null || WeShopDetailPageView.getDetail(this.host.holder.view).comments.items.size() <= 0) {
            WeShopDetailPageView.getDetail(this.host.holder.view).comments.items = new ArrayList();
            WeShopDetailPageView.getCommentList(this.host.holder.view).setVisibility(View.VISIBLE);
            WeShopDetailPageView.getDetail(this.host.holder.view).comments.items.add(this.item.comment);
            WeShopDetailPageView.setCommentAdapter(this.host.holder.view, new DetailCommentAdapter(this.host.holder.view, WeShopDetailPageView.getDetail(this.host.holder.view).comments.items));
            WeShopDetailPageView.getCommentList(this.host.holder.view).setAdapter(WeShopDetailPageView.getCommentAdapter(this.host.holder.view));
        } else if (WeShopDetailPageView.getDetail(this.host.holder.view).comments.items.size() <= 0 || WeShopDetailPageView.getDetail(this.host.holder.view).comments.items.size() > 2) {
            WeShopDetailPageView.getDetail(this.host.holder.view).comments.items.remove(2);
            WeShopDetailPageView.getDetail(this.host.holder.view).comments.items.add(0, this.item.comment);
            WeShopDetailPageView.getCommentAdapter(this.host.holder.view).notifyDataSetChanged();
        } else {
            WeShopDetailPageView.getDetail(this.host.holder.view).comments.items.add(0, this.item.comment);
            WeShopDetailPageView.getCommentAdapter(this.host.holder.view).notifyDataSetChanged();
        }
        this.host.holder.view.setTab(0);
    }
}
