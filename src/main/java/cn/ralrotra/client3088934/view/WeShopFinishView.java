/*
 * Inflates the order-finished layout into this view and wires its buttons. The message shows the
 * ordered text only when the activity intent's "buyok" extra is true; a missing extra counts as
 * false. The seller button is kept only when the intent's "toUID" extra holds digits alone, and is
 * hidden otherwise. Each listener is given this view and reaches the activity through getActivity,
 * so bind must run before any click.
 */
package cn.ralrotra.client3088934.view;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.ralrotra.client3088934.BaseActivity;
import cn.ralrotra.client3088934.R;

import unnamed.ActionItem;
import unnamed.FinishFilterClickListener;
import unnamed.FinishHomeClickListener;
import unnamed.SendToUserClickListener;

/**
 * After an order is placed (actionType 200003, "buyok"): the thanks, and the ways on: home, the
 * user's orders, a message to the seller ("toUID", where the order names one).
 */
public class WeShopFinishView extends LinearLayout {

    private BaseActivity activity;

    public WeShopFinishView(Context context) {
        super(context);
    }

    public void bind(BaseActivity activity, ActionItem item) {
        this.activity = activity;
        // Passing this as the root attaches the layout's views as children, so the findViewById
        // calls below find them.
        inflate(activity, R.layout.weshop_finish, this);
        ((TextView) findViewById(R.id.finish_message)).setText(activity.getIntent().getBooleanExtra("buyok", false)
                ? R.string.finish_ordered : R.string.finish_not_ordered);
        findViewById(R.id.finish_home).setOnClickListener(new FinishHomeClickListener(this));
        findViewById(R.id.finish_orders).setOnClickListener(new FinishFilterClickListener(this));
        String seller = activity.getIntent().getStringExtra("toUID");
        // Null, empty or any non-digit value hides the button; "12" passes and is parsed to 12L.
        if (seller != null && seller.matches("[0-9]+")) {
            findViewById(R.id.finish_seller).setOnClickListener(new SendToUserClickListener(this, Long.parseLong(seller)));
        } else {
            findViewById(R.id.finish_seller).setVisibility(GONE);
        }
    }

    public static BaseActivity getActivity(WeShopFinishView view) {
        return view.activity;
    }
}
