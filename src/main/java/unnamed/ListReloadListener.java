/*
 * State callback that calls CListView.reload with the list view and its activity when onReload
 * fires.
 */
package unnamed;

import cn.ralrotra.client3088934.view.CListView;

public final class ListReloadListener implements StateCallback {

    private CListView listView;

    @Override
    public void onReload() {
        CListView.reload(listView, CListView.getActivity(listView));
    }

    public ListReloadListener(CListView listView) {
        this.listView = listView;
    }

}
