/*
 * Runs on the view's handler with a loaded page of the pictures tab and rebuilds the picture rows.
 * Each branch flattens every ResponseItem's gallery images, in order, into the view's picture
 * items. It then passes that whole list to buildRows and stores the rows. The page number and the
 * refreshing flag decide whether the adapter is notified, given the new rows or created fresh. No
 * page index or allLoaded is set here.
 */
package unnamed;

import android.view.View;

import java.util.ArrayList;

import cn.ralrotra.client3088934.view.WeShopPersonalCenterView;

/**
 * Turns kid=2 entries into image rows; pictureItems stores images, not entries.
 */
final class PersonalCenterPicturesApplyTask
  implements Runnable
{
  private PersonalCenterPicturesLoadTask loadTask;
  private PageResponse response;

  PersonalCenterPicturesApplyTask(PersonalCenterPicturesLoadTask loadTask, PageResponse response)
  {
    this.loadTask = loadTask;
    this.response = response;
  }

  public final void run()
  {
    // The dialog closes before any branch runs, so it is gone even if a later step throws.
    WeShopPersonalCenterView.getProgressDialog(this.loadTask.view).dismiss();
    WeShopPersonalCenterView.setPictureResponse(this.loadTask.view, this.response);
    // Later pages add every image of each entry, as page one does.
    if (WeShopPersonalCenterView.getPicturePage(this.loadTask.view) > 1) {
      for (int i = 0; i < this.response.items.size(); i++) {
        for (int k = 0; k < ((ResponseItem)this.response.items.get(i)).gallery.images.size(); k++)
          WeShopPersonalCenterView.getPictureItems(this.loadTask.view).add(((ResponseItem)this.response.items.get(i)).gallery.images.get(k));
      }
      // Rows are rebuilt from the whole picture list, not just this page: entries with 3 and 2
      // images add 5 images after those already held.
      ArrayList rows = WeShopPersonalCenterView.buildRows(this.loadTask.view, WeShopPersonalCenterView.getPictureItems(this.loadTask.view));
      WeShopPersonalCenterView.setPictureRows(this.loadTask.view, rows);
      WeShopPersonalCenterView.getPictureAdapter(this.loadTask.view).notifyDataSetChanged();
    } else if ((WeShopPersonalCenterView.isRefreshing(this.loadTask.view)) && (WeShopPersonalCenterView.getPictureAdapter(this.loadTask.view) != null)) {
      // On a pull refresh the old images are cleared first, so only this page's images remain.
      WeShopPersonalCenterView.getPictureItems(this.loadTask.view).clear();
      for (int j = 0; j < this.response.items.size(); j++) {
        for (int k = 0; k < ((ResponseItem)this.response.items.get(j)).gallery.images.size(); k++)
          WeShopPersonalCenterView.getPictureItems(this.loadTask.view).add(((ResponseItem)this.response.items.get(j)).gallery.images.get(k));
      }
      ArrayList rows = WeShopPersonalCenterView.buildRows(this.loadTask.view, WeShopPersonalCenterView.getPictureItems(this.loadTask.view));
      WeShopPersonalCenterView.setPictureRows(this.loadTask.view, rows);
      // The existing adapter is pointed at the rows just stored before it is notified.
      WeShopPersonalCenterView.getPictureAdapter(this.loadTask.view).items = WeShopPersonalCenterView.getPictureRows(this.loadTask.view);
      WeShopPersonalCenterView.getPictureAdapter(this.loadTask.view).notifyDataSetChanged();
      WeShopPersonalCenterView.setRefreshing(this.loadTask.view, false);
    } else {
      // With no refresh under way this appends to the picture items as they stand, and a new
      // PersonalCenterListAdapter is built over the rows.
      for (int m = 0; m < this.response.items.size(); m++) {
        for (int n = 0; n < ((ResponseItem)this.response.items.get(m)).gallery.images.size(); n++)
          WeShopPersonalCenterView.getPictureItems(this.loadTask.view).add(((ResponseItem)this.response.items.get(m)).gallery.images.get(n));
      }
      ArrayList rows = WeShopPersonalCenterView.buildRows(this.loadTask.view, WeShopPersonalCenterView.getPictureItems(this.loadTask.view));
      WeShopPersonalCenterView.setPictureRows(this.loadTask.view, rows);
      PersonalCenterListAdapter adapter = new PersonalCenterListAdapter(this.loadTask.view, WeShopPersonalCenterView.getHostContext(this.loadTask.view), WeShopPersonalCenterView.getPictureRows(this.loadTask.view));
      WeShopPersonalCenterView.setPictureAdapter(this.loadTask.view, adapter);

      WeShopPersonalCenterView.getListView(this.loadTask.view).setAdapter(WeShopPersonalCenterView.getPictureAdapter(this.loadTask.view));
    }

    // An entry without gallery images adds nothing, so the empty view shows when no entry has an
    // image.
    if (WeShopPersonalCenterView.getPictureItems(this.loadTask.view).size() > 0) {
      WeShopPersonalCenterView.getListView(this.loadTask.view).setVisibility(View.VISIBLE);
      WeShopPersonalCenterView.getEmptyView(this.loadTask.view).setVisibility(View.GONE);
    } else {
      WeShopPersonalCenterView.getEmptyView(this.loadTask.view).setVisibility(View.VISIBLE);
      WeShopPersonalCenterView.getListView(this.loadTask.view).setVisibility(View.GONE);
    }
  }
}
