package unnamed;

import android.content.Context;

import java.util.ArrayList;

import cn.ralrotra.client3088934.view.WeShopPersonalCenterView;

/**
 * Turns kid=2 entries into image rows; kid2Items stores images, not entries.
 */
final class PersonalCenterListApplyTask
  implements Runnable
{
  private PersonalCenterListLoadTask loadTask;
  private PageResponse response;

  PersonalCenterListApplyTask(PersonalCenterListLoadTask loadTask, PageResponse response)
  {
    this.loadTask = loadTask;
    this.response = response;
  }

  public final void run()
  {
    WeShopPersonalCenterView.getProgressDialog(this.loadTask.view).dismiss();
    WeShopPersonalCenterView.setKid2Response(this.loadTask.view, this.response);
    // Later pages add every image of each entry, as page one does.
    if (WeShopPersonalCenterView.getKid2Page(this.loadTask.view) > 1) {
      for (int i = 0; i < this.response.items.size(); i++) {
        for (int k = 0; k < ((ResponseItem)this.response.items.get(i)).gallery.images.size(); k++)
          WeShopPersonalCenterView.getKid2Items(this.loadTask.view).add(((ResponseItem)this.response.items.get(i)).gallery.images.get(k));
      }
      // Rows are rebuilt from the whole image list every time, not just the new page.
      ArrayList rows = WeShopPersonalCenterView.buildRows(this.loadTask.view, WeShopPersonalCenterView.getKid2Items(this.loadTask.view));
      WeShopPersonalCenterView.setKid2Rows(this.loadTask.view, rows);
      WeShopPersonalCenterView.getKid2Adapter(this.loadTask.view).notifyDataSetChanged();
    } else if ((WeShopPersonalCenterView.isRefreshing(this.loadTask.view)) && (WeShopPersonalCenterView.getKid2Adapter(this.loadTask.view) != null)) {
      WeShopPersonalCenterView.getKid2Items(this.loadTask.view).clear();
      for (int j = 0; j < this.response.items.size(); j++) {
        for (int k = 0; k < ((ResponseItem)this.response.items.get(j)).gallery.images.size(); k++)
          WeShopPersonalCenterView.getKid2Items(this.loadTask.view).add(((ResponseItem)this.response.items.get(j)).gallery.images.get(k));
      }
      ArrayList rows = WeShopPersonalCenterView.buildRows(this.loadTask.view, WeShopPersonalCenterView.getKid2Items(this.loadTask.view));
      WeShopPersonalCenterView.setKid2Rows(this.loadTask.view, rows);
      WeShopPersonalCenterView.getKid2Adapter(this.loadTask.view).items = WeShopPersonalCenterView.getKid2Rows(this.loadTask.view);
      WeShopPersonalCenterView.getKid2Adapter(this.loadTask.view).notifyDataSetChanged();
      WeShopPersonalCenterView.setRefreshing(this.loadTask.view, false);
    } else {
      for (int m = 0; m < this.response.items.size(); m++) {
        for (int n = 0; n < ((ResponseItem)this.response.items.get(m)).gallery.images.size(); n++)
          WeShopPersonalCenterView.getKid2Items(this.loadTask.view).add(((ResponseItem)this.response.items.get(m)).gallery.images.get(n));
      }
      ArrayList rows = WeShopPersonalCenterView.buildRows(this.loadTask.view, WeShopPersonalCenterView.getKid2Items(this.loadTask.view));
      WeShopPersonalCenterView.setKid2Rows(this.loadTask.view, rows);
      WeShopPersonalCenterView centerView = this.loadTask.view;
      Context context = WeShopPersonalCenterView.getContextOf(this.loadTask.view);
      ArrayList rowItems = WeShopPersonalCenterView.getKid2Rows(this.loadTask.view);
      PersonalCenterListAdapter adapter = new PersonalCenterListAdapter(centerView, context, rowItems);
      WeShopPersonalCenterView.setKid2Adapter(centerView, adapter);

      WeShopPersonalCenterView.getListView(this.loadTask.view).setAdapter(WeShopPersonalCenterView.getKid2Adapter(this.loadTask.view));
    }

    // Visibility depends on the image count, not the row count.
    if (WeShopPersonalCenterView.getKid2Items(this.loadTask.view).size() > 0) {
      WeShopPersonalCenterView.getListView(this.loadTask.view).setVisibility(0);
      WeShopPersonalCenterView.getEmptyView(this.loadTask.view).setVisibility(8);
    } else {
      WeShopPersonalCenterView.getEmptyView(this.loadTask.view).setVisibility(0);
      WeShopPersonalCenterView.getListView(this.loadTask.view).setVisibility(8);
    }
  }
}
