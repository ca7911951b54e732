/*
 * Fetches one page of shop items from the search endpoint on a worker thread and stores the
 * results in the shop view. It then posts one of three handlers: success, failure when the server
 * says no, or error on any exception. Item lists, page and item counts and the all-loaded flag are
 * written before the post, so the posted handler reads them already updated.
 */
package unnamed;

import cn.ralrotra.client3088934.BaseActivity;
import cn.ralrotra.client3088934.view.WeShopShopHomeView;

import java.net.URLEncoder;

public final class SearchItemsLoader implements Runnable {
    public SearchItemsLoader(WeShopShopHomeView shopView, long categoryId, String tag, String keyword) {
        this.shopView = shopView;
        this.categoryId = categoryId;
        this.tag = tag;
        this.keyword = keyword;
    }

    public final void run() {
        try {
            BaseActivity activity = WeShopShopHomeView.getHostActivity(shopView);
            String query = WeShopShopHomeView.getActionItem(shopView).actionParam;
            int pageIndex = WeShopShopHomeView.getCurrentPage(shopView);
            // The query is built from the action item's param plus category, tag, URL-encoded
            // keyword and page index, with 20 items per page.
            String url = UrlBuilder.getServerUrl(activity, "") + "/weshop/shop/WsSearchItems." + UrlBuilder.extension + "?" + query + "&cid=" + this.categoryId + "&tag=" + this.tag + "&keywords=" + URLEncoder.encode(this.keyword) + "&CurrentPage=" + pageIndex + "&PageSize=20" + UrlBuilder.getCommonParams(activity);
            SearchResponse response = new SearchResponse(HttpClient.request(activity, url, 0, true, false));
            if (response.result.success) {
                // New items are always added to the full list. The display list is rebuilt from
                // all items only when a full reload was requested, and otherwise from this page
                // alone.
                WeShopShopHomeView.getAllItems(shopView).addAll(response.items);
                if (WeShopShopHomeView.isReloadAll(shopView)) {
                    WeShopShopHomeView.setDisplayItems(shopView, WeShopShopHomeView.toDisplayItems(shopView, WeShopShopHomeView.getAllItems(shopView)));
                    WeShopShopHomeView.setReloadAll(shopView, false);
                } else {
                    WeShopShopHomeView.setDisplayItems(shopView, WeShopShopHomeView.toDisplayItems(shopView, response.items));
                }
                WeShopShopHomeView.setPageCount(shopView, response.paging.pageCount);
                WeShopShopHomeView.setItemCount(shopView, response.paging.total);
                // The end is reached when the current page equals the page count. For example,
                // page 3 of 3 sets allLoaded, while page 2 of 3 clears it.
                if (WeShopShopHomeView.getCurrentPage(shopView) == WeShopShopHomeView.getPageCount(shopView)) {
                    WeShopShopHomeView.getItemListView(shopView).allLoaded = true;
                } else {
                    WeShopShopHomeView.getItemListView(shopView).allLoaded = false;
                }
                // The reload flag is cleared here whichever branch ran above.
                WeShopShopHomeView.setReloadAll(shopView, false);
                WeShopShopHomeView.getHandler(shopView).post(new SearchItemsSuccessHandler(this));
            } else {
                WeShopShopHomeView.getHandler(shopView).post(new SearchItemsFailureHandler(this, response));
            }
        } catch (Exception e) {
            // Network and parsing errors alike post the error handler, so the loading dialog is
            // still dismissed.
            WeShopShopHomeView.getHandler(shopView).post(new SearchItemsErrorHandler(this));
            e.printStackTrace();
        }
    }

    private long categoryId;
    private String keyword;
    /**
     * Package-visible so the posted handlers can reach the view.
     */
    final WeShopShopHomeView shopView;
    private String tag;

}
