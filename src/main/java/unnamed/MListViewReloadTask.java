/*
 * Wraps MListView.reload as a Runnable so a reload can be posted or started like any other task.
 */
package unnamed;

import cn.ralrotra.client3088934.view.MListView;

public final class MListViewReloadTask
  implements Runnable
{
  private MListView listView;
  
  public MListViewReloadTask(MListView listView)
  {
    this.listView = listView;
  }
  
  @Override
  public final void run()
  {
    MListView.reload(listView);
  }
}
