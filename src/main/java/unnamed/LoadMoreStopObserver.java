package unnamed;

import android.database.DataSetObserver;

import cn.ralrotra.client3088934.component.XListView;

/**
 * Ends a list's loading state once its adapter's data has changed.
 */
public final class LoadMoreStopObserver extends DataSetObserver {

    private XListView listView;

    public LoadMoreStopObserver(XListView listView) {
        this.listView = listView;
    }

    @Override
    public final void onChanged() {
        // Any change to the data ends the loading state, even one not caused by a load.
        listView.stopLoad();
    }
}
