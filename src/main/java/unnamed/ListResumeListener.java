/*
 * When load is called, it applies the list view's current page data to its activity through
 * applyPageData.
 */
package unnamed;

import cn.ralrotra.client3088934.view.CListView;

public final class ListResumeListener implements Loadable {

    private CListView listView;

    @Override
    public void load() {
        CListView.getActivity(listView).applyPageData(
                CListView.getPageData(listView));
    }

    public ListResumeListener(CListView listView) {
        this.listView = listView;
    }

}
