package unnamed;

import android.app.AlertDialog;
import android.view.View;

/**
 * Toolbar back: goes back in the page history, or at the first page asks whether to leave the app.
 */
final class BackButtonClickListener implements View.OnClickListener {

    final HtmlModeInitializer owner;

    BackButtonClickListener(HtmlModeInitializer owner) {
        this.owner = owner;
    }

    public final void onClick(View view) {
        if (owner.owner.activity.webView.canGoBack()) {
            owner.owner.activity.webView.goBack();
        } else {
            new AlertDialog.Builder(owner.owner.activity).setIcon(2130837672).setTitle(2131165224)
                    .setMessage(2131165375).setPositiveButton(2131165221, new ExitAppClickListener(this))
                    .setNegativeButton(2131165222, null).show();
        }
    }
}
