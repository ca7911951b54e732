package unnamed;

import android.view.View;

import cn.ralrotra.client3088934.view.WeiboDetailPageView;

/**
 * The "load more" row of a weibo's list: loads its next page.
 */
public final class WeiboMoreClickListener implements View.OnClickListener {

    private WeiboDetailPageView view;

    public WeiboMoreClickListener(WeiboDetailPageView view) {
        this.view = view;
    }

    public final void onClick(View v) {
        // The tapped view is ignored; the page given to the constructor is the one that loads
        // more.
        WeiboDetailPageView.loadMore(view);
    }
}
