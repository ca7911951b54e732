package unnamed;

import android.app.AlertDialog;
import android.view.View;

/**
 * Home: loads the HTML mode's first page; on that page already, asks whether to leave the app.
 */
final class HomeButtonClickListener implements View.OnClickListener {

    final HtmlModeInitializer owner;

    HomeButtonClickListener(HtmlModeInitializer owner) {
        this.owner = owner;
    }

    public final void onClick(View view) {
        if (owner.owner.activity.pageUrl.equals(owner.owner.activity.webView.getUrl())) {
            new AlertDialog.Builder(owner.owner.activity).setIcon(2130837672).setTitle(2131165224)
                    .setMessage(2131165375).setPositiveButton(2131165221, new ExitAppConfirmListener(this))
                    .setNegativeButton(2131165222, null).show();
        } else {
            owner.owner.activity.webView.loadUrl(owner.owner.activity.pageUrl);
        }
    }
}
