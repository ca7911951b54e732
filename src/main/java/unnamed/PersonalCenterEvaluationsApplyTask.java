/*
 * Runs on the view's handler once PersonalCenterEvaluationsLoadTask has a successful page of the
 * evaluations tab. It copies the response's paging into the view and merges the items. A later
 * page is appended to the kept list. Page one either refreshes the existing adapter in place or
 * gets a new PersonalCenterTabAdapter. It then picks the list or the empty view.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3088934.view.WeShopPersonalCenterView;

final class PersonalCenterEvaluationsApplyTask
  implements Runnable
{
  private PersonalCenterEvaluationsLoadTask loadTask;
  private PageResponse response;

  PersonalCenterEvaluationsApplyTask(PersonalCenterEvaluationsLoadTask loadTask, PageResponse response)
  {
    this.loadTask = loadTask;
    this.response = response;
  }

  public final void run() {
    // Page index and count come from the response, not the request, so the branches below follow
    // the page the server says it sent; a missing PageIndex defaults to 1 and counts as a first
    // page.
    WeShopPersonalCenterView.setEvaluationPage(this.loadTask.view, this.response.pageInfo.pageIndex);
    WeShopPersonalCenterView.setEvaluationPageCount(this.loadTask.view, this.response.pageInfo.pageCount);
    // With pageIndex 3 of pageCount 3 allLoaded turns true; with 2 of 3 it is reset to false.
    if (WeShopPersonalCenterView.getEvaluationPage(this.loadTask.view) == WeShopPersonalCenterView.getEvaluationPageCount(this.loadTask.view))
      WeShopPersonalCenterView.getListView(this.loadTask.view).allLoaded = true;
    else
      WeShopPersonalCenterView.getListView(this.loadTask.view).allLoaded = false;
    WeShopPersonalCenterView.getProgressDialog(this.loadTask.view).dismiss();

    WeShopPersonalCenterView.setEvaluationResponse(this.loadTask.view, this.response);
    if (WeShopPersonalCenterView.getEvaluationPage(this.loadTask.view) > 1) {
      WeShopPersonalCenterView.getEvaluationItems(this.loadTask.view).addAll(this.response.items);
      WeShopPersonalCenterView.getEvaluationAdapter(this.loadTask.view).notifyDataSetChanged();
    } else {
      WeShopPersonalCenterView.setEvaluationItems(this.loadTask.view, this.response.items);

      // A pull refresh with an adapter already on the list reuses it and clears the refreshing
      // flag; otherwise a new adapter is set on the list.
      if ((WeShopPersonalCenterView.isRefreshing(this.loadTask.view)) && (WeShopPersonalCenterView.getEvaluationAdapter(this.loadTask.view) != null)) {
        WeShopPersonalCenterView.getEvaluationAdapter(this.loadTask.view).items = this.response.items;
        WeShopPersonalCenterView.getEvaluationAdapter(this.loadTask.view).notifyDataSetChanged();
        WeShopPersonalCenterView.setRefreshing(this.loadTask.view, false);
      } else {
        PersonalCenterTabAdapter adapter = new PersonalCenterTabAdapter(this.loadTask.view, WeShopPersonalCenterView.getHostContext(this.loadTask.view), WeShopPersonalCenterView.getEvaluationItems(this.loadTask.view));
        WeShopPersonalCenterView.setEvaluationAdapter(this.loadTask.view, adapter);
        WeShopPersonalCenterView.getListView(this.loadTask.view).setAdapter(WeShopPersonalCenterView.getEvaluationAdapter(this.loadTask.view));
      }
    }
    // This checks the whole kept list, so an empty later page still shows the list when earlier
    // pages had items.
    if (WeShopPersonalCenterView.getEvaluationItems(this.loadTask.view).size() > 0) {
      WeShopPersonalCenterView.getListView(this.loadTask.view).setVisibility(View.VISIBLE);
      WeShopPersonalCenterView.getEmptyView(this.loadTask.view).setVisibility(View.GONE);
    } else {
      WeShopPersonalCenterView.getListView(this.loadTask.view).setVisibility(View.GONE);
      WeShopPersonalCenterView.getEmptyView(this.loadTask.view).setVisibility(View.VISIBLE);
    }
  }
}
