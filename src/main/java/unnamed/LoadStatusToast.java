/*
 * Posted by MListViewLoadTask when the fetch returns an unsuccessful status. It reads the message
 * from the list view's stored result when it runs, not when it is posted.
 */
package unnamed;

import android.widget.Toast;

import cn.ralrotra.client3088934.view.MListView;

/**
 * Shows the status message from a failed fetch.
 */
final class LoadStatusToast
  implements Runnable
{
  private MListViewLoadTask task;
  
  LoadStatusToast(MListViewLoadTask task)
  {
    this.task = task;
  }
  
  @Override
  public final void run()
  {
    Toast.makeText(MListView.getActivity(task.listView), MListView.getResult(task.listView).status.message, Toast.LENGTH_SHORT).show();
  }
}
