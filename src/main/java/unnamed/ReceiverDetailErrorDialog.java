package unnamed;

import android.app.AlertDialog;

import cn.ralrotra.client3088934.view.WeShopReceiverAddressDetailView;

/**
 * Shows the failure message from a delete result in a dialog whose single neutral button is wired
 * through ReceiverDetailDialogListener.
 */
final class ReceiverDetailErrorDialog implements Runnable {
    private ReceiverAddressDetailDeleteTask deleteTask;
    private ActionResult result;

    ReceiverDetailErrorDialog(ReceiverAddressDetailDeleteTask deleteTask, ActionResult result)
    {
      this.deleteTask = deleteTask;
      this.result = result;
    }

    public final void run() {
      new AlertDialog.Builder(WeShopReceiverAddressDetailView.getActivityOf(this.deleteTask.parent.detailView)).setIcon(2130837672).setTitle(2131165224).
        setMessage(this.result.message).setNeutralButton(2131165225, new ReceiverDetailDialogListener(this)).show();
    }
}
