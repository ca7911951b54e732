package unnamed;

import android.widget.AbsListView;

/**
 * The nearby shops list's scrolling: its state into the list's settings, the position on to the
 * view's scroll callback.
 */
public final class AroundListScrollListener implements AbsListView.OnScrollListener {

    private ListConfig config;
    private ScrollCallback callback;

    public AroundListScrollListener(ListConfig config, ScrollCallback callback) {
        this.config = config;
        this.callback = callback;
    }

    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // Only the state is kept, in the shared list config, for other code to read.
        config.scrollState = scrollState;
    }

    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // Positions go on unchanged to the callback, on every scroll event.
        callback.onScroll(firstVisibleItem, visibleItemCount, totalItemCount);
    }
}
