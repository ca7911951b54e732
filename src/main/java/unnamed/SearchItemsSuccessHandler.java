/*
 * Runs on the UI thread after a successful search. It dismisses the loading dialog and shows the
 * view's display items. The first time, it creates a ShopHomeAdapter and attaches it to the list.
 * Later runs give the existing adapter the new display items, call notifyDataSetChanged, and clear
 * the new-search flag if it is set.
 */
package unnamed;

import cn.ralrotra.client3088934.view.WeShopShopHomeView;

final class SearchItemsSuccessHandler implements Runnable {
    SearchItemsSuccessHandler(SearchItemsLoader itemsLoader) {
        this.task = itemsLoader;
    }

    public final void run() {
        WeShopShopHomeView.getLoadingDialog(task.shopView).dismiss();
        if (WeShopShopHomeView.getShopAdapter(task.shopView) == null) {
            WeShopShopHomeView.setShopAdapter(task.shopView, new ShopHomeAdapter(task.shopView, WeShopShopHomeView.getHostActivity(task.shopView), WeShopShopHomeView.getDisplayItems(task.shopView)));
            WeShopShopHomeView.getItemListView(task.shopView).setAdapter(WeShopShopHomeView.getShopAdapter(task.shopView));
        } else {
            WeShopShopHomeView.getShopAdapter(task.shopView).setItems(WeShopShopHomeView.getDisplayItems(task.shopView));
            WeShopShopHomeView.getShopAdapter(task.shopView).notifyDataSetChanged();
            if (WeShopShopHomeView.isNewSearch(task.shopView)) {
                WeShopShopHomeView.setNewSearch(task.shopView, false);
            }
        }
    }

    private SearchItemsLoader task;
}
