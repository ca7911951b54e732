package cn.ralrotra.client3088934.component;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListAdapter;
import android.widget.ListView;

import unnamed.LoadMoreFooter;
import unnamed.LoadMoreStopObserver;
import unnamed.ScrollCallback;
import unnamed.StateCallback;

/**
 * A list that asks its listener to refresh when pulled down at its top, and to load more when
 * its end shows or its footer is tapped, until the last page is in. A view that keeps its own
 * paging is told of the scrolling (ScrollCallback) and of a refresh (StateCallback) instead.
 */
public class XListView extends ListView implements AbsListView.OnScrollListener, View.OnClickListener {

    /** What the list asks for. */
    public interface IXListViewListener {
        void onRefresh();

        void onLoadMore();
    }

    /** Set once the last page is in: the list then asks for no more. */
    public boolean allLoaded;
    private IXListViewListener listener;
    private StateCallback refreshCallback;
    private ScrollCallback scrollCallback;
    private LoadMoreFooter footer;
    private boolean loading;
    /**
     * -1 means no down has been seen; the pull check on the up needs one.
     */
    private float downY = -1;

    public XListView(Context context) {
        super(context);
        setOnScrollListener(this);
    }

    public void setXListViewListener(IXListViewListener listener) {
        this.listener = listener;
        // A new footer is added on every call, so set the listener only once. The footer exists
        // exactly when the listener does.
        footer = new LoadMoreFooter(this, getContext());
        footer.setOnClickListener(this);
        addFooterView(footer);
    }

    public void setStateCallback(StateCallback callback) {
        refreshCallback = callback;
    }

    public void setScrollCallback(ScrollCallback callback) {
        scrollCallback = callback;
    }

    /** Reloads from the first page, as a pull does. */
    public void refresh() {
        if (listener != null) {
            // Marked as loading so reaching the end during a refresh starts no load-more until
            // stopLoad.
            loading = true;
            listener.onRefresh();
        } else if (refreshCallback != null) {
            // Used only where no listener is set. It doesn't mark the list as loading.
            refreshCallback.onReload();
        }
    }

    private void loadMore() {
        // One load at a time, and none after the last page. The footer is safe to use here because
        // it is set together with the listener.
        if (listener != null && !allLoaded && !loading) {
            loading = true;
            footer.setState(2);
            listener.onLoadMore();
        }
    }

    /** The data changed: a load is done. */
    public void stopLoad() {
        loading = false;
        // Null until setXListViewListener.
        if (footer != null) {
            footer.setState(allLoaded ? 0 : 3);
        }
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        super.setAdapter(adapter);
        if (adapter != null) {
            adapter.registerDataSetObserver(new LoadMoreStopObserver(this));
        }
        // A new adapter ends any load in progress.
        stopLoad();
    }

    @Override
    public void onClick(View v) {
        loadMore();
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    @Override
    public void onScroll(AbsListView view, int firstVisible, int visibleCount, int totalCount) {
        if (scrollCallback != null) {
            scrollCallback.onScroll(firstVisible, visibleCount, totalCount);
        }
        // the footer alone is no list yet
        if (totalCount > getFooterViewsCount() && firstVisible + visibleCount >= totalCount) {
            loadMore();
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            downY = event.getY();
        } else if (event.getAction() == MotionEvent.ACTION_UP) {
            // pulled down by more than a fifth of its height while at the top
            boolean atTop = getFirstVisiblePosition() == 0 && (getChildCount() == 0 || getChildAt(0).getTop() >= 0);
            // Integer fifth: e.g. a height of 800 needs a pull of more than 160 pixels. The up
            // still goes on to the list.
            if (downY >= 0 && atTop && event.getY() - downY > getHeight() / 5) {
                refresh();
            }
            // Reset so an up without its down can't refresh.
            downY = -1;
        }
        return super.dispatchTouchEvent(event);
    }
}
