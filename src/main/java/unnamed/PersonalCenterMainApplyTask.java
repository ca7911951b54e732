/*
 * Applies one main list page after PersonalCenterMainLoadTask fetched it. It records paging state
 * and closes the progress dialog. It then either appends the page to the accumulated items or
 * replaces them, rebuilds rows with buildRows and hands them to a list adapter. Last, it switches
 * between the list and the empty view. The page number stored here is the one the load task reads
 * for its next request.
 */
package unnamed;

import android.view.View;

import java.util.ArrayList;

import cn.ralrotra.client3088934.view.WeShopPersonalCenterView;

final class PersonalCenterMainApplyTask
  implements Runnable
{
  private PersonalCenterMainLoadTask loadTask;
  private PageResponse response;

  PersonalCenterMainApplyTask(PersonalCenterMainLoadTask loadTask, PageResponse response)
  {
    this.loadTask = loadTask;
    this.response = response;
  }

  public final void run()
  {
    WeShopPersonalCenterView.setMainPage(this.loadTask.view, this.response.pageInfo.pageIndex);
    WeShopPersonalCenterView.setMainPageCount(this.loadTask.view, this.response.pageInfo.pageCount);
    // The list counts as fully loaded only on the last page: index 3 of 3 sets allLoaded, and
    // index 2 of 5 clears it.
    if (WeShopPersonalCenterView.getMainPage(this.loadTask.view) == WeShopPersonalCenterView.getMainPageCount(this.loadTask.view))
      WeShopPersonalCenterView.getListView(this.loadTask.view).allLoaded = true;
    else {
      WeShopPersonalCenterView.getListView(this.loadTask.view).allLoaded = false;
    }
    WeShopPersonalCenterView.getProgressDialog(this.loadTask.view).dismiss();

    WeShopPersonalCenterView.setMainResponse(this.loadTask.view, this.response);

    if (WeShopPersonalCenterView.getMainPage(this.loadTask.view) > 1) {
      // Later pages extend the kept entries, and rows are rebuilt from the whole list rather than
      // only the new page, so the adapter gets a complete replacement.
      WeShopPersonalCenterView.getMainItems(this.loadTask.view).addAll(this.response.entries);

      ArrayList rows = WeShopPersonalCenterView.buildRows(this.loadTask.view, WeShopPersonalCenterView.getMainItems(this.loadTask.view));
      WeShopPersonalCenterView.setMainRows(this.loadTask.view, rows);
      WeShopPersonalCenterView.getMainAdapter(this.loadTask.view).items = WeShopPersonalCenterView.getMainRows(this.loadTask.view);
      WeShopPersonalCenterView.getMainAdapter(this.loadTask.view).notifyDataSetChanged();
    } else {
      // Page 1 replaces the items; a refresh reuses the adapter, the first load creates one.
      WeShopPersonalCenterView.setMainItems(this.loadTask.view, this.response.entries);

      if ((WeShopPersonalCenterView.isRefreshing(this.loadTask.view)) && (WeShopPersonalCenterView.getMainAdapter(this.loadTask.view) != null)) {
        WeShopPersonalCenterView.setRefreshing(this.loadTask.view, false);
        ArrayList rows = WeShopPersonalCenterView.buildRows(this.loadTask.view, this.response.entries);
        WeShopPersonalCenterView.setMainRows(this.loadTask.view, rows);
        WeShopPersonalCenterView.getMainAdapter(this.loadTask.view).items = WeShopPersonalCenterView.getMainRows(this.loadTask.view);
        WeShopPersonalCenterView.getMainAdapter(this.loadTask.view).notifyDataSetChanged();
      } else {
        ArrayList rows = WeShopPersonalCenterView.buildRows(this.loadTask.view, this.response.entries);
        WeShopPersonalCenterView.setMainRows(this.loadTask.view, rows);
        // The new adapter is stored on the view, so later pages and refreshes update it instead of
        // creating another.
        PersonalCenterListAdapter adapter = new PersonalCenterListAdapter(this.loadTask.view, WeShopPersonalCenterView.getHostContext(this.loadTask.view), rows);
        WeShopPersonalCenterView.setMainAdapter(this.loadTask.view, adapter);
        WeShopPersonalCenterView.getListView(this.loadTask.view).setAdapter(adapter);
      }
    }
    // Visibility follows the item count after either branch, so an empty first page shows the
    // empty view.
    if (WeShopPersonalCenterView.getMainItems(this.loadTask.view).size() > 0) {
      WeShopPersonalCenterView.getListView(this.loadTask.view).setVisibility(View.VISIBLE);
      WeShopPersonalCenterView.getEmptyView(this.loadTask.view).setVisibility(View.GONE);
    } else {
      WeShopPersonalCenterView.getEmptyView(this.loadTask.view).setVisibility(View.VISIBLE);
      WeShopPersonalCenterView.getListView(this.loadTask.view).setVisibility(View.GONE);
    }
  }
}
