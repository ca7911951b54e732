package unnamed;

import android.view.View;

/**
 * Toolbar stop: stops loading the page (the button shows while a page loads).
 */
final class StopButtonClickListener implements View.OnClickListener {

    private HtmlModeInitializer owner;

    StopButtonClickListener(HtmlModeInitializer owner) {
        this.owner = owner;
    }

    public final void onClick(View view) {
        // Only stops the current load; no page is left or reloaded.
        owner.owner.activity.webView.stopLoading();
    }
}
