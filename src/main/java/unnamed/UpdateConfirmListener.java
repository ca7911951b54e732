/*
 * Confirm button of the update notice. It stores the notice id and check date under NotifyLastID
 * and NotifyLastCheckDate, then opens the update URL in an ACTION_VIEW activity unless the URL is
 * empty.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import cn.ralrotra.client3088934.main;

final class UpdateConfirmListener implements DialogInterface.OnClickListener {

    private UpdateDialogRunnable parent;

    UpdateConfirmListener(UpdateDialogRunnable parent) {
        this.parent = parent;
    }

    public final void onClick(DialogInterface dialog, int which) {
        main.getSettingStore(this.parent.activity).put("NotifyLastID", this.parent.notifyId);
        main.getSettingStore(this.parent.activity).put("NotifyLastCheckDate", this.parent.checkDate);
        // Both values are saved before this check, so they are recorded even when no URL is
        // opened.
        if (!this.parent.url.equals("")) {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(this.parent.url));
            this.parent.activity.startActivity(intent);
        }
    }
}
