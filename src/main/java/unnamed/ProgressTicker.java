/*
 * Runs on the scheduler every second and posts a ProgressUpdater to the activity's handler, so the
 * views update on that handler's thread.
 */
package unnamed;

import cn.ralrotra.client3088934.MediaPlayerActivity;

final class ProgressTicker implements Runnable {

    ProgressTicker(MediaPreparedListener listener) {
        this.listener = listener;
    }

    public final void run() {
        MediaPlayerActivity.getHandler(listener.activity).post(new ProgressUpdater(this));
    }

    final MediaPreparedListener listener;
}
