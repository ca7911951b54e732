package unnamed;

import cn.ralrotra.client3088934.view.MListView;

/**
 * Runnable wrapper that reloads the list view; same effect as the reload task.
 */
public final class MListViewRefreshTask
  implements Runnable
{
  private MListView listView;
  
  public MListViewRefreshTask(MListView listView)
  {
    this.listView = listView;
  }
  
  @Override
  public final void run()
  {
    MListView.reload(listView);
  }
}
