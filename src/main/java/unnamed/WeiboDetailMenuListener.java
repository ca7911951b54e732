package unnamed;

import android.content.Context;
import android.content.DialogInterface;

import cn.ralrotra.client3088934.view.WeiboDetailPageView;

/**
 * Handles a menu choice: indexes below the action count launch that action, and the index right
 * after them reloads.
 */
public final class WeiboDetailMenuListener implements DialogInterface.OnClickListener {

    public WeiboDetailMenuListener(WeiboDetailPageView parent, ActionResult detailResult, Context context, CharSequence[] items) {
        this.view = parent;
        this.detail = detailResult;
        this.context = context;
        this.items = items;
    }

    public final void onClick(DialogInterface dialog, int selectedIndex) {
        if (selectedIndex < detail.actions.size()) {
            ActionLauncher.launch(context, (ActionItem) detail.actions.get(selectedIndex), null);
        } else if (selectedIndex == detail.actions.size() && !detail.cancellable) {
            new Thread(WeiboDetailPageView.getLoadTask(view)).start();
        }
    }

    private Context context;
    private ActionResult detail;
    private CharSequence[] items;
    private WeiboDetailPageView view;
}
