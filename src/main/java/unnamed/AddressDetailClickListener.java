/*
 * Handles the detail tap on a receiver address row. It sends the receiver at the bound position to
 * a new BaseActivity and waits for that screen's result. The receivers list belongs to the
 * management view, which this listener reaches through the adapter.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.ralrotra.client3088934.BaseActivity;
import cn.ralrotra.client3088934.view.WeShopReceiverAddressMgtView;

import java.io.Serializable;

/**
 * Opens the detail screen (action 200004) of the tapped address, and asks for a result with
 * request code 60234.
 */
final class AddressDetailClickListener implements View.OnClickListener {
    private ReceiverAddressAdapter adapter;
    private int                    position;

    AddressDetailClickListener(ReceiverAddressAdapter adapter, int pos) {
        super();
        this.adapter = adapter;
        this.position = pos;
    }

    @Override
    public final void onClick(View v) {
        WeShopReceiverAddressMgtView.getProgressDialog(adapter.view).show();
        Intent intent = new Intent(adapter.activity, BaseActivity.class);
        // The position was fixed when the row was bound, so the view's receivers list must still
        // hold that index. The element is cast to Serializable so it fits the intent extra.
        intent.putExtra("ReceiverInfo", (Serializable) WeShopReceiverAddressMgtView.getAddressInfo(adapter.view).receivers.get(this.position));
        ActionItem item = new ActionItem();
        item.type = 200004;
        intent.putExtra("ActionItem", item);
        adapter.activity.startActivityForResult(intent, 60234);
        WeShopReceiverAddressMgtView.getProgressDialog(adapter.view).dismiss();
    }
}
