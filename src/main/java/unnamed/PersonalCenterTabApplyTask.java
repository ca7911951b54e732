package unnamed;

import android.content.Context;

import java.util.ArrayList;

import cn.ralrotra.client3088934.view.WeShopPersonalCenterView;

final class PersonalCenterTabApplyTask
  implements Runnable
{
  private PersonalCenterTabLoadTask loadTask;
  private PageResponse response;

  PersonalCenterTabApplyTask(PersonalCenterTabLoadTask loadTask, PageResponse response)
  {
    this.loadTask = loadTask;
    this.response = response;
  }

  public final void run() {
    // Unlike the kid=4 path, entries without content data are kept here.
    WeShopPersonalCenterView.setKid3Page(this.loadTask.view, this.response.pageInfo.pageIndex);
    WeShopPersonalCenterView.setKid3PageCount(this.loadTask.view, this.response.pageInfo.pageCount);
    // allLoaded is true once the page index reaches the page count, for example 2 of 2.
    if (WeShopPersonalCenterView.getKid3Page(this.loadTask.view) == WeShopPersonalCenterView.getKid3PageCount(this.loadTask.view))
      WeShopPersonalCenterView.getListView(this.loadTask.view).allLoaded = true;
    else
      WeShopPersonalCenterView.getListView(this.loadTask.view).allLoaded = false;
    WeShopPersonalCenterView.getProgressDialog(this.loadTask.view).dismiss();

    WeShopPersonalCenterView.setKid3Response(this.loadTask.view, this.response);
    // Later pages append to the current list, so the adapter from page 1 must exist.
    if (WeShopPersonalCenterView.getKid3Page(this.loadTask.view) > 1) {
      WeShopPersonalCenterView.getKid3Items(this.loadTask.view).addAll(this.response.items);
      WeShopPersonalCenterView.getKid3Adapter(this.loadTask.view).notifyDataSetChanged();
    } else {
      WeShopPersonalCenterView.setKid3Items(this.loadTask.view, this.response.items);

      // A refresh reuses the adapter; the first load creates one around the view's item list.
      if ((WeShopPersonalCenterView.isRefreshing(this.loadTask.view)) && (WeShopPersonalCenterView.getKid3Adapter(this.loadTask.view) != null)) {
        WeShopPersonalCenterView.getKid3Adapter(this.loadTask.view).items = this.response.items;
        WeShopPersonalCenterView.getKid3Adapter(this.loadTask.view).notifyDataSetChanged();
        WeShopPersonalCenterView.setRefreshing(this.loadTask.view, false);
      } else {
        Context context = WeShopPersonalCenterView.getContextOf(this.loadTask.view);
        ArrayList items = WeShopPersonalCenterView.getKid3Items(this.loadTask.view);
        PersonalCenterTabAdapter adapter = new PersonalCenterTabAdapter(this.loadTask.view, context, items);
        WeShopPersonalCenterView.setKid3Adapter(this.loadTask.view, adapter);
        WeShopPersonalCenterView.getListView(this.loadTask.view).setAdapter(WeShopPersonalCenterView.getKid3Adapter(this.loadTask.view));
      }
    }
    // If the list is empty, the empty view is shown in place of the list.
    if (WeShopPersonalCenterView.getKid3Items(this.loadTask.view).size() > 0) {
      WeShopPersonalCenterView.getListView(this.loadTask.view).setVisibility(0);
      WeShopPersonalCenterView.getEmptyView(this.loadTask.view).setVisibility(8);
    } else {
      WeShopPersonalCenterView.getListView(this.loadTask.view).setVisibility(8);
      WeShopPersonalCenterView.getEmptyView(this.loadTask.view).setVisibility(0);
    }
  }
}
