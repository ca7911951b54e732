package unnamed;

import android.content.Context;

import java.util.ArrayList;

import cn.ralrotra.client3088934.view.WeShopPersonalCenterView;

final class PersonalCenterPageApplyTask
  implements Runnable
{
  private PersonalCenterPageLoadTask loadTask;
  private PageResponse response;

  PersonalCenterPageApplyTask(PersonalCenterPageLoadTask loadTask, PageResponse response)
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
        this.response.items.remove(i);
        i--;
      }

    WeShopPersonalCenterView.setKid4Page(this.loadTask.view, this.response.pageInfo.pageIndex);
    WeShopPersonalCenterView.setKid4PageCount(this.loadTask.view, this.response.pageInfo.pageCount);
    // allLoaded marks the last page, for example page 3 of 3, so no further page is requested.
    if (WeShopPersonalCenterView.getKid4Page(this.loadTask.view) == WeShopPersonalCenterView.getKid4PageCount(this.loadTask.view))
      WeShopPersonalCenterView.getListView(this.loadTask.view).allLoaded = true;
    else
      WeShopPersonalCenterView.getListView(this.loadTask.view).allLoaded = false;
    WeShopPersonalCenterView.getProgressDialog(this.loadTask.view).dismiss();

    WeShopPersonalCenterView.setKid4Response(this.loadTask.view, this.response);
    // Pages after the first append to the existing list and reuse its adapter, which must already
    // exist.
    if (WeShopPersonalCenterView.getKid4Page(this.loadTask.view) > 1) {
      WeShopPersonalCenterView.getKid4Items(this.loadTask.view).addAll(this.response.items);
      WeShopPersonalCenterView.getKid4Adapter(this.loadTask.view).notifyDataSetChanged();
    } else {
      WeShopPersonalCenterView.setKid4Items(this.loadTask.view, this.response.items);

      // A refresh with an existing adapter swaps its items in place; otherwise a new adapter is
      // built and set on the list.
      if ((WeShopPersonalCenterView.isRefreshing(this.loadTask.view)) && (WeShopPersonalCenterView.getKid4Adapter(this.loadTask.view) != null)) {
        WeShopPersonalCenterView.getKid4Adapter(this.loadTask.view).items = this.response.items;
        WeShopPersonalCenterView.getKid4Adapter(this.loadTask.view).notifyDataSetChanged();
        WeShopPersonalCenterView.setRefreshing(this.loadTask.view, false);
      } else {
        Context context = WeShopPersonalCenterView.getContextOf(this.loadTask.view);
        ArrayList items = WeShopPersonalCenterView.getKid4Items(this.loadTask.view);
        PersonalCenterTabAdapter adapter = new PersonalCenterTabAdapter(this.loadTask.view, context, items);
        WeShopPersonalCenterView.setKid4Adapter(this.loadTask.view, adapter);
        WeShopPersonalCenterView.getListView(this.loadTask.view).setAdapter(WeShopPersonalCenterView.getKid4Adapter(this.loadTask.view));
      }
    }
    // The empty view and the list are shown alternately, depending on whether any items remain.
    if (WeShopPersonalCenterView.getKid4Items(this.loadTask.view).size() > 0) {
      WeShopPersonalCenterView.getEmptyView(this.loadTask.view).setVisibility(8);
      WeShopPersonalCenterView.getListView(this.loadTask.view).setVisibility(0);
    } else {
      WeShopPersonalCenterView.getEmptyView(this.loadTask.view).setVisibility(0);
      WeShopPersonalCenterView.getListView(this.loadTask.view).setVisibility(8);
    }
  }
}
