/*
 * Handles a choice in a menu dialog built from an ActionResult. An index inside the result's
 * actions launches that action. The index just past them starts the view's load task on a new
 * thread, but only when the result is not cancellable. For example, with 3 actions, indexes 0 to 2
 * launch and index 3 reloads.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;

import cn.ralrotra.client3088934.view.WeiboDetailPageView;

public final class WeiboDetailMenuListener implements DialogInterface.OnClickListener {

    public WeiboDetailMenuListener(WeiboDetailPageView view, ActionResult result, Context context, CharSequence[] items) {
        this.view = view;
        this.result = result;
        this.context = context;
        this.items = items;
    }

    public final void onClick(DialogInterface dialog, int selectedIndex) {
        if (selectedIndex < result.actions.size()) {
            ActionLauncher.launch(context, (ActionItem) result.actions.get(selectedIndex), null);
        } else if (selectedIndex == result.actions.size() && !result.cancellable) {
            new Thread(WeiboDetailPageView.getLoadTask(view)).start();
        }
    }

    private Context context;
    private ActionResult result;
    private CharSequence[] items;
    private WeiboDetailPageView view;
}
