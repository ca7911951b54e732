/*
 * Handles a tap in the choice dialog built from an ActionResult, mapping the tapped index either
 * to one of the result's actions or to a retry of the page load.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;

import cn.ralrotra.client3088934.view.CommodityDetailPageView;

public final class ChoiceDialogListener implements DialogInterface.OnClickListener {
    private CommodityDetailPageView view;
    private ActionResult result;
    private Context context;
    private CharSequence[] items;

    public ChoiceDialogListener(CommodityDetailPageView view, ActionResult result, Context context, CharSequence[] items) {
        this.view = view;
        this.result = result;
        this.context = context;
        this.items = items;
    }

    public final void onClick(DialogInterface dialog, int which) {
        // entries past the action list are the retry entry and then the cancel entry
        if (which < this.result.actions.size()) {
            ActionLauncher.launch(this.context, (ActionItem) this.result.actions.get(which), null);
        } else if (which == this.result.actions.size() && !this.result.cancellable) {
            new Thread(CommodityDetailPageView.getLoadTask(this.view)).start();
        }
    }
}
