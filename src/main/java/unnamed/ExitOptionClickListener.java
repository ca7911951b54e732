package unnamed;

import android.view.View;

import cn.ralrotra.client3088934.MyApplication;

/**
 * The exit option: closes every screen of the app.
 */
final class ExitOptionClickListener implements View.OnClickListener {

    private OptionListView host;

    ExitOptionClickListener(OptionListView host) {
        this.host = host;
    }

    public final void onClick(View v) {
        // The exit goes through the application instance, not the host, so every screen closes.
        MyApplication.instance.exit();
    }
}
