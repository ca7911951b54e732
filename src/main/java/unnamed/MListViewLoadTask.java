/*
 * Fetches one page of up to 20 list items for the list view's action type, stores the result on
 * the view and updates paging state. Unsuccessful statuses and exceptions are reported through
 * toasts posted on the view's handler. A successful empty page leaves paging and the list
 * untouched.
 */
package unnamed;

import cn.ralrotra.client3088934.view.MListView;

public final class MListViewLoadTask
  implements Runnable
{
  final MListView listView;
  
  public MListViewLoadTask(MListView listView)
  {
    this.listView = listView;
  }
  
  @Override
  public final void run()
  {
    try
    {
      // 20 is the page size requested along with the current page number.
      MListView.setResult(listView, ApiClient.fetchList(MListView.getActivity(listView), MListView.getActionItem(listView).type, MListView.getPage(listView), 20));
      if (!MListView.getResult(listView).status.success)
      {
        MListView.getHandler(listView).post(new LoadStatusToast(this));
      }
      else if (MListView.getResult(listView).items.size() > 0)
      {
        // Without pageInfo the total, page count and allLoaded keep their previous values, but the
        // list is still refreshed.
        if (MListView.getResult(listView).pageInfo != null)
        {
          MListView.setTotal(listView, MListView.getResult(listView).pageInfo.total);
          MListView.setPageCount(listView, MListView.getResult(listView).pageInfo.pageCount);
          // Reaching the last page sets the list's allLoaded flag, otherwise it is cleared.
          if (MListView.getPage(listView) == MListView.getPageCount(listView)) {
            MListView.getListView(listView).allLoaded = true;
          } else {
            MListView.getListView(listView).allLoaded = false;
          }
        }
        MListView.refreshList(listView);
      }
    }
    catch (Exception e)
    {
      e.printStackTrace();
      MListView.getHandler(listView).post(new LoadErrorToast(this, e));
    }
  }
}
