package unnamed;

import android.widget.BaseAdapter;

/**
 * An upload went on: the grid shows the picture's new progress.
 */
public final class UploadProgressRunnable implements Runnable {

    private BaseAdapter adapter;

    public UploadProgressRunnable(BaseAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void run() {
        // Redraws every row; must be posted to the UI thread.
        adapter.notifyDataSetChanged();
    }
}
