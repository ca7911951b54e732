package unnamed;

import android.view.View;

import cn.ralrotra.client3088934.view.ContentShowView;

/**
 * The content page's menu button: opens the content menu.
 */
public final class ContentMenuClickListener implements View.OnClickListener {

    private ContentShowView view;

    public ContentMenuClickListener(ContentShowView view) {
        this.view = view;
    }

    public final void onClick(View v) {
        // Opens the options menu of the view's activity, so the items come from that activity.
        view.context.openOptionsMenu();
    }
}
