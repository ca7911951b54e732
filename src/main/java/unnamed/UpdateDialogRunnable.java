/*
 * Shows an update or notice dialog with the given message; url, notifyId and checkDate are kept in
 * package-visible fields for its confirm listener to read.
 */
package unnamed;

import android.app.AlertDialog;

import cn.ralrotra.client3088934.R;
import cn.ralrotra.client3088934.main;

public final class UpdateDialogRunnable implements Runnable {

    final main activity;
    final String url;
    final String notifyId;
    final String checkDate;
    private String message;

    public UpdateDialogRunnable(main activity, String url, String message, String notifyId, String checkDate) {
        this.activity = activity;
        this.url = url;
        this.message = message;
        this.notifyId = notifyId;
        this.checkDate = checkDate;
    }

    public final void run() {
        String confirm = activity.getString(R.string.upgrade);
        String cancel = activity.getString(R.string.cancel);
        // An empty URL means there is nothing to open, so the buttons switch from upgrade and
        // cancel to acknowledgement and dismiss labels, while the confirm listener still records
        // the notice.
        if (url.equals("")) {
            confirm = activity.getString(R.string.already_work);
            cancel = activity.getString(R.string.dismiss);
        }
        new AlertDialog.Builder(activity).setIcon(R.drawable.icon).setTitle(R.string.info).setMessage(message).setPositiveButton(confirm, new UpdateConfirmListener(this)).setNegativeButton(cancel, new UpdateCancelListener(this)).show();
    }
}
