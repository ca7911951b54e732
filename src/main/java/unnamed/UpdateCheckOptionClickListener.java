package unnamed;

import android.view.View;

/**
 * The update check option: asks the server for a newer version on a background thread.
 */
final class UpdateCheckOptionClickListener implements View.OnClickListener {

    final OptionListView host;

    UpdateCheckOptionClickListener(OptionListView host) {
        this.host = host;
    }

    public final void onClick(View v) {
        // A new thread per tap, so repeated taps start checks in parallel.
        new Thread(new UpdateCheckTask(this)).start();
    }
}
