/*
 * Reaches the activity through the initializer's owner chain and reloads its web view, so the
 * current page loads again.
 */
package unnamed;

import android.view.View;

/**
 * Toolbar refresh: loads the current page again.
 */
final class RefreshButtonClickListener implements View.OnClickListener {

    private HtmlModeInitializer owner;

    RefreshButtonClickListener(HtmlModeInitializer owner) {
        this.owner = owner;
    }

    public final void onClick(View view) {
        owner.owner.activity.webView.reload();
    }
}
