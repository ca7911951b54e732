package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client3088934.PaylistActivity;

/**
 * "Retry" in the unknown payment result's dialog: asks for the payment again.
 */
final class PayRetryClickListener implements DialogInterface.OnClickListener {

    private PayCheckTask task;

    PayRetryClickListener(PayCheckTask task) {
        this.task = task;
    }

    public final void onClick(DialogInterface dialog, int which) {
        // The dialog closes first, then payAgain asks for the payment again.
        dialog.dismiss();
        PaylistActivity.payAgain(task.activity);
    }
}
