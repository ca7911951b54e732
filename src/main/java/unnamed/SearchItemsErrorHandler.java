/*
 * SearchItemsLoader posts this to the UI thread when its request throws; it only dismisses the
 * shop view's loading dialog.
 */
package unnamed;

import cn.ralrotra.client3088934.view.WeShopShopHomeView;

final class SearchItemsErrorHandler implements Runnable {
    SearchItemsErrorHandler(SearchItemsLoader itemsLoader) {
        this.task = itemsLoader;
    }

    public final void run() {
        WeShopShopHomeView.getLoadingDialog(task.shopView).dismiss();
    }

    private SearchItemsLoader task;
}
