package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client3088934.AlarmAlert;

/**
 * Cancel on the push dialog: closes the alert without opening anything.
 */
public final class AlarmCancelListener implements DialogInterface.OnClickListener {

    private AlarmAlert activity;

    public AlarmCancelListener(AlarmAlert activity) {
        this.activity = activity;
    }

    /**
     * The activity is finished as well, so no empty alert screen stays behind.
     */
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        activity.finish();
    }
}
