package unnamed;

import android.content.Context;
import android.content.DialogInterface;

import cn.ralrotra.client3088934.view.CommodityDetailPageView;

/**
 * Handles the choice dialog built from an action result: listed actions first, then extra entries.
 */
public final class ChoiceDialogListener implements DialogInterface.OnClickListener {
    private CommodityDetailPageView view;
    private ActionResult item;
    private Context context;
    private CharSequence[] items;

    public ChoiceDialogListener(CommodityDetailPageView commodityDetailPageView, ActionResult actionResult, Context context, CharSequence[] charSequenceArr) {
        this.view = commodityDetailPageView;
        this.item = actionResult;
        this.context = context;
        this.items = charSequenceArr;
    }

    public final void onClick(DialogInterface dialog, int which) {
        // entries past the action list are the retry entry and then the cancel entry
        if (which < this.item.actions.size()) {
            ActionLauncher.launch(this.context, (ActionItem) this.item.actions.get(which), null);
        } else if (which == this.item.actions.size() && !this.item.cancellable) {
            new Thread(CommodityDetailPageView.getLoadTask(this.view)).start();
        }
    }
}
