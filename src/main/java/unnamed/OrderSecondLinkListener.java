package unnamed;

import android.app.AlertDialog;
import android.view.View;

import cn.ralrotra.client3088934.R;

/**
 * The order row's second link (e.g. confirm receipt): one that wants the user's yes asks first;
 * MyOrderConfirmListener then adds the order's ids and runs it.
 */
public final class OrderSecondLinkListener implements View.OnClickListener {

    final MyOrderListAdapter adapter;
    final OrderGroup order;

    public OrderSecondLinkListener(MyOrderListAdapter adapter, OrderGroup order) {
        this.adapter = adapter;
        this.order = order;
    }

    @Override
    public void onClick(View v) {
        // The order must have at least two links; this reads index 1 without checking.
        ActionItem link = (ActionItem) order.links.get(1);
        if (link.confirmRequired) {
            // The "#" in the question text is replaced by the link's title.
            new AlertDialog.Builder(adapter.activity).setTitle(link.title)
                    .setMessage(adapter.activity.getString(R.string.order_confirm_question).replace("#", link.title))
                    .setPositiveButton(android.R.string.ok, new MyOrderConfirmListener(this))
                    .setNegativeButton(android.R.string.cancel, new MyOrderDismissListener(adapter.orderView)).show();
        } else {
            // Without a confirm step, the confirm listener runs at once with no dialog (null) and
            // button 0.
            new MyOrderConfirmListener(this).onClick(null, 0);
        }
    }
}
