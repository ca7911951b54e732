/*
 * Shows a confirmation dialog on the host's activity. Only its logout button goes on, to
 * LogoutClickListener, which is handed this listener; cancel just closes the dialog.
 */
package unnamed;

import android.app.AlertDialog;
import android.view.View;

import cn.ralrotra.client3088934.R;

/**
 * The log out option: asks first, then logs out.
 */
final class LogoutOptionClickListener implements View.OnClickListener {

    final OptionListView host;

    LogoutOptionClickListener(OptionListView host) {
        this.host = host;
    }

    public final void onClick(View v) {
        new AlertDialog.Builder(host.activity).setTitle(R.string.logout).setMessage(R.string.logout_confirm)
                .setPositiveButton(R.string.logout, new LogoutClickListener(this))
                .setNegativeButton(R.string.cancel, null).show();
    }
}
