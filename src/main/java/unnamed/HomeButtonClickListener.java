/*
 * Handles the HTML mode's home button. If the web view already shows the start page, it asks
 * before exiting; otherwise it loads the start page.
 */
package unnamed;

import android.app.AlertDialog;
import android.view.View;

import cn.ralrotra.client3088934.R;

/**
 * Home: loads the HTML mode's first page; on that page already, asks whether to leave the app.
 */
final class HomeButtonClickListener implements View.OnClickListener {

    final HtmlModeInitializer owner;

    HomeButtonClickListener(HtmlModeInitializer owner) {
        this.owner = owner;
    }

    public final void onClick(View view) {
        // Exact string compare, so a URL that differs only by a trailing slash or fragment counts
        // as another page.
        if (owner.owner.activity.pageUrl.equals(owner.owner.activity.webView.getUrl())) {
            new AlertDialog.Builder(owner.owner.activity).setIcon(R.drawable.dialog_alert_icon).setTitle(R.string.dialog_title_notice)
                    .setMessage(R.string.exit_confirm_message).setPositiveButton(R.string.dialog_ok, new ExitAppConfirmListener(this))
                    .setNegativeButton(R.string.dialog_cancel, null).show();
        } else {
            owner.owner.activity.webView.loadUrl(owner.owner.activity.pageUrl);
        }
    }
}
