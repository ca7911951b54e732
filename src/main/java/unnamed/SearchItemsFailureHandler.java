/*
 * Runs on the UI thread after the server answers a search with success false. It dismisses the
 * loading dialog and shows the server's message.
 */
package unnamed;

import cn.ralrotra.client3088934.view.WeShopShopHomeView;

final class SearchItemsFailureHandler implements Runnable {
    SearchItemsFailureHandler(SearchItemsLoader task, SearchResponse result) {
        this.task = task;
        this.result = result;
    }

    public final void run() {
        WeShopShopHomeView.getLoadingDialog(task.shopView).dismiss();
        WeShopShopHomeView.showMessage(task.shopView, WeShopShopHomeView.getHostActivity(task.shopView), result.result.message);
        // When no adapter has been set yet, the list is given a null adapter and so shows no rows.
        if (WeShopShopHomeView.getShopAdapter(task.shopView) == null) {
            WeShopShopHomeView.getItemListView(task.shopView).setAdapter(null);
        }
    }

    private SearchResponse result;
    private SearchItemsLoader task;
}
