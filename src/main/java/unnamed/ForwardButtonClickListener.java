package unnamed;

import android.view.View;

/**
 * Toolbar forward: goes forward in the page history.
 */
final class ForwardButtonClickListener implements View.OnClickListener {

    private HtmlModeInitializer owner;

    ForwardButtonClickListener(HtmlModeInitializer owner) {
        this.owner = owner;
    }

    public final void onClick(View view) {
        // Reaches the activity's web view through the initializer and its owner.
        owner.owner.activity.webView.goForward();
    }
}
