package unnamed;

import android.app.AlertDialog;
import android.view.View;

import cn.ralrotra.client3088934.R;

/**
 * Toolbar back: goes back in the page history, or at the first page asks whether to leave the app.
 */
final class BackButtonClickListener implements View.OnClickListener {

    final HtmlModeInitializer owner;

    BackButtonClickListener(HtmlModeInitializer owner) {
        this.owner = owner;
    }

    public final void onClick(View view) {
        // Back goes through the page history first; only at the first page is leaving offered.
        if (owner.owner.activity.webView.canGoBack()) {
            owner.owner.activity.webView.goBack();
        } else {
            // Cancel has no listener, so it only dismisses the dialog.
            new AlertDialog.Builder(owner.owner.activity).setIcon(R.drawable.dialog_alert_icon).setTitle(R.string.dialog_title_notice)
                    .setMessage(R.string.exit_confirm_message).setPositiveButton(R.string.dialog_ok, new ExitAppClickListener(this))
                    .setNegativeButton(R.string.dialog_cancel, null).show();
        }
    }
}
