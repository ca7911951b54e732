package cn.ralrotra.client3088934.component;

import android.content.Context;
import android.widget.AbsListView;
import android.widget.ListView;

import unnamed.ScrollCallback;
import unnamed.StateCallback;

/**
 * A list that tells a {@link ScrollCallback} of its scrolling (to load more at its end) and a
 * {@link StateCallback} when it is to be refreshed.
 */
public class XListView extends ListView implements AbsListView.OnScrollListener {

    private StateCallback refreshCallback;
    private ScrollCallback scrollCallback;

    public XListView(Context context) {
        super(context);
        setOnScrollListener(this);
    }

    public void setStateCallback(StateCallback callback) {
        refreshCallback = callback;
    }

    public void setScrollCallback(ScrollCallback callback) {
        scrollCallback = callback;
    }

    /**
     * Asks for the list's data again.
     */
    public void refresh() {
        if (refreshCallback != null) {
            refreshCallback.onReload();
        }
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        if (scrollCallback != null) {
            scrollCallback.onScroll(firstVisibleItem, visibleItemCount, totalItemCount);
        }
    }
}
