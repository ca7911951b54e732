package unnamed;

import android.view.View;

import cn.ralrotra.client3088934.view.WeiboDetailPageView;

/**
 * A weibo page's list tab: shows that list (1 comments, 2 reposts).
 */
public final class WeiboListTabClickListener implements View.OnClickListener {

    private WeiboDetailPageView view;
    private int type;

    public WeiboListTabClickListener(WeiboDetailPageView view, int type) {
        this.view = view;
        this.type = type;
    }

    public final void onClick(View v) {
        // One listener class serves both tabs: the page's static showList gets the page and the
        // type this listener was built with.
        WeiboDetailPageView.showList(view, type);
    }
}
