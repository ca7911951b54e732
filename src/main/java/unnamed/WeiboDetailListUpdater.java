/*
 * Runs on the UI thread after WeiboDetailLoader has fetched a page. It appends the new entries to
 * whichever of the view's two list adapters matches the list type. It drops the adapter's last row
 * and adds the page's entries. When a next page exists, it also adds a load-more footer and
 * advances the page number. It then refreshes the adapter and resizes the list view to its rows.
 * List types other than 1 and 2 change nothing, and the loading dialog is dismissed once the
 * switch is done.
 */
package unnamed;

import cn.ralrotra.client3088934.R;
import cn.ralrotra.client3088934.view.WeiboDetailPageView;

import java.util.ArrayList;

final class WeiboDetailListUpdater implements Runnable {
    WeiboDetailListUpdater(WeiboDetailLoader parent) {
        this.parent = parent;
    }

    public final void run() {
        switch (WeiboDetailPageView.getListType(parent.view)) {
        case 1:
            // An empty page leaves the list as it was, footer included.
            if (WeiboDetailPageView.getDetailResult(parent.view).content.listPage.items.size() > 0) {
                try {
                    // The last row is the load-more footer added with the previous page. Removing
                    // it lets the new entries follow the real items, and a fresh footer can go at
                    // the end.
                    WeiboDetailPageView.getFirstListAdapter(parent.view).items.remove(WeiboDetailPageView.getFirstListAdapter(parent.view).getCount() - 1);
                    for (WeiboEntry entry : (ArrayList<WeiboEntry>) WeiboDetailPageView.getDetailResult(parent.view).content.listPage.items) {
                        WeiboDetailPageView.getFirstListAdapter(parent.view).items.add(entry);
                    }
                    if (WeiboDetailPageView.getDetailResult(parent.view).content.listPage.nextPage != null) {
                        WeiboDetailPageView.getFirstListAdapter(parent.view).items.add(new FooterItem(WeiboDetailPageView.getHostActivity(parent.view).getString(R.string.list_load_more)));
                        // The next page is the response's current page plus one, so after page 1
                        // the counter becomes 2.
                        WeiboDetailPageView.setFirstListPage(parent.view, WeiboDetailPageView.getDetailResult(parent.view).paging.currentPage + 1);
                    }
                    WeiboDetailPageView.getFirstListAdapter(parent.view).notifyDataSetChanged();
                    // Sets the list view's height from its children so all rows are laid out at
                    // full height.
                    parent.view.setListViewHeightBasedOnChildren(WeiboDetailPageView.getDetailListView(parent.view));
                } catch (Exception e) {
                    // A failure while editing the adapter is only printed; the dialog is still
                    // dismissed below.
                    e.printStackTrace();
                }
            }
            break;
        case 2:
            if (WeiboDetailPageView.getDetailResult(parent.view).content.listPage.items.size() > 0) {
                try {
                    // Same steps as case 1, applied to the second adapter and its own page
                    // counter.
                    WeiboDetailPageView.getSecondListAdapter(parent.view).items.remove(WeiboDetailPageView.getSecondListAdapter(parent.view).getCount() - 1);
                    for (WeiboEntry entry : (ArrayList<WeiboEntry>) WeiboDetailPageView.getDetailResult(parent.view).content.listPage.items) {
                        WeiboDetailPageView.getSecondListAdapter(parent.view).items.add(entry);
                    }
                    if (WeiboDetailPageView.getDetailResult(parent.view).content.listPage.nextPage != null) {
                        WeiboDetailPageView.getSecondListAdapter(parent.view).items.add(new FooterItem(WeiboDetailPageView.getHostActivity(parent.view).getString(R.string.list_load_more)));
                        WeiboDetailPageView.setSecondListPage(parent.view, WeiboDetailPageView.getDetailResult(parent.view).paging.currentPage + 1);
                    }
                    WeiboDetailPageView.getSecondListAdapter(parent.view).notifyDataSetChanged();
                    parent.view.setListViewHeightBasedOnChildren(WeiboDetailPageView.getDetailListView(parent.view));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            break;
        }
        WeiboDetailPageView.getLoadingDialog(parent.view).dismiss();
    }

    private WeiboDetailLoader parent;
}
