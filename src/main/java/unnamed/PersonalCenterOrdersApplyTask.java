/*
 * Applies a fetched orders page after PersonalCenterOrdersLoadTask posts it. Entries whose content
 * has no data are removed, paging state and allLoaded are updated, and the progress dialog closes.
 * The page is then appended to the view's order items or replaces them, and a
 * PersonalCenterTabAdapter shows them. Last, the list or the empty view is shown, depending on the
 * item count.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3088934.view.WeShopPersonalCenterView;

final class PersonalCenterOrdersApplyTask
  implements Runnable
{
  private PersonalCenterOrdersLoadTask loadTask;
  private PageResponse response;

  PersonalCenterOrdersApplyTask(PersonalCenterOrdersLoadTask loadTask, PageResponse response)
  {
    this.loadTask = loadTask;
    this.response = response;
  }

  public final void run()
  {
    // drop entries without content
    for (int i = 0; i < this.response.items.size(); i++)
      if (((ResponseItem)this.response.items.get(i)).content.data == null)
      {
        // Stepping i back after a removal keeps the next entry, which shifts into slot i, from
        // being skipped; with null data at 0 and 1, both are removed.
        this.response.items.remove(i);
        i--;
      }

    WeShopPersonalCenterView.setOrderPage(this.loadTask.view, this.response.pageInfo.pageIndex);
    WeShopPersonalCenterView.setOrderPageCount(this.loadTask.view, this.response.pageInfo.pageCount);
    // allLoaded is set only when the returned index equals the page count, for example 4 of 4.
    if (WeShopPersonalCenterView.getOrderPage(this.loadTask.view) == WeShopPersonalCenterView.getOrderPageCount(this.loadTask.view))
      WeShopPersonalCenterView.getListView(this.loadTask.view).allLoaded = true;
    else
      WeShopPersonalCenterView.getListView(this.loadTask.view).allLoaded = false;
    WeShopPersonalCenterView.getProgressDialog(this.loadTask.view).dismiss();

    WeShopPersonalCenterView.setOrderResponse(this.loadTask.view, this.response);
    if (WeShopPersonalCenterView.getOrderPage(this.loadTask.view) > 1) {
      WeShopPersonalCenterView.getOrderItems(this.loadTask.view).addAll(this.response.items);
      // No new list is given to the adapter, because it holds the same order list: either it was
      // built on it, or it was given response.items, which became that list. Appending and
      // notifying is therefore enough.
      WeShopPersonalCenterView.getOrderAdapter(this.loadTask.view).notifyDataSetChanged();
    } else {
      WeShopPersonalCenterView.setOrderItems(this.loadTask.view, this.response.items);

      if ((WeShopPersonalCenterView.isRefreshing(this.loadTask.view)) && (WeShopPersonalCenterView.getOrderAdapter(this.loadTask.view) != null)) {
        WeShopPersonalCenterView.getOrderAdapter(this.loadTask.view).items = this.response.items;
        WeShopPersonalCenterView.getOrderAdapter(this.loadTask.view).notifyDataSetChanged();
        WeShopPersonalCenterView.setRefreshing(this.loadTask.view, false);
      } else {
        PersonalCenterTabAdapter adapter = new PersonalCenterTabAdapter(this.loadTask.view, WeShopPersonalCenterView.getHostContext(this.loadTask.view), WeShopPersonalCenterView.getOrderItems(this.loadTask.view));
        WeShopPersonalCenterView.setOrderAdapter(this.loadTask.view, adapter);
        WeShopPersonalCenterView.getListView(this.loadTask.view).setAdapter(WeShopPersonalCenterView.getOrderAdapter(this.loadTask.view));
      }
    }
    if (WeShopPersonalCenterView.getOrderItems(this.loadTask.view).size() > 0) {
      WeShopPersonalCenterView.getEmptyView(this.loadTask.view).setVisibility(View.GONE);
      WeShopPersonalCenterView.getListView(this.loadTask.view).setVisibility(View.VISIBLE);
    } else {
      WeShopPersonalCenterView.getEmptyView(this.loadTask.view).setVisibility(View.VISIBLE);
      WeShopPersonalCenterView.getListView(this.loadTask.view).setVisibility(View.GONE);
    }
  }
}
