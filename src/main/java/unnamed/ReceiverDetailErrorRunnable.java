/*
 * Shows a notice dialog with the result's message for the address detail screen, and is built with
 * a ReceiverAddressDetailDeleteTask. The activity comes from that task's parent detail view, and
 * the close button's ReceiverDetailDialogListener receives this runnable.
 */
package unnamed;

import android.app.AlertDialog;

import cn.ralrotra.client3088934.R;
import cn.ralrotra.client3088934.view.WeShopReceiverAddressDetailView;

final class ReceiverDetailErrorRunnable implements Runnable {
    private ReceiverAddressDetailDeleteTask deleteTask;
    private ActionResult result;

    ReceiverDetailErrorRunnable(ReceiverAddressDetailDeleteTask deleteTask, ActionResult result)
    {
      this.deleteTask = deleteTask;
      this.result = result;
    }

    public final void run() {
      new AlertDialog.Builder(WeShopReceiverAddressDetailView.getActivity(this.deleteTask.parent.detailView)).setIcon(R.drawable.dialog_alert_icon).setTitle(R.string.dialog_title_notice).
        setMessage(this.result.message).setNeutralButton(R.string.dialog_close, new ReceiverDetailDialogListener(this)).show();
    }
}
