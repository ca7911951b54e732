/*
 * Handles the select tap on a receiver address row. The receiver at the bound position goes back
 * to the activity's caller in the result intent under ReceiverInfo, with result code 10002.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.ralrotra.client3088934.view.WeShopReceiverAddressMgtView;

import java.io.Serializable;

final class AddressSelectClickListener implements View.OnClickListener {
    private ReceiverAddressAdapter adapter;
    private int                    position;

    AddressSelectClickListener(ReceiverAddressAdapter adapter, int pos) {
        super();
        this.adapter = adapter;
        this.position = pos;
    }

    @Override
    public final void onClick(View v) {
        WeShopReceiverAddressMgtView.getProgressDialog(adapter.view).show();
        Intent intent = new Intent();
        intent.putExtra("ReceiverInfo", (Serializable) WeShopReceiverAddressMgtView.getAddressInfo(adapter.view).receivers.get(this.position));
        // The result is set before finish so that the caller receives it together with this
        // intent.
        adapter.activity.setResult(10002, intent);
        adapter.activity.finish();
        WeShopReceiverAddressMgtView.getProgressDialog(adapter.view).dismiss();
    }
}
