/*
 * Shows the message of an exception raised while fetching a list page as a short toast, posted to
 * the list's handler by MListViewLoadTask.
 */
package unnamed;

import android.widget.Toast;

import cn.ralrotra.client3088934.view.MListView;

final class LoadErrorToast
  implements Runnable
{
  private MListViewLoadTask task;
  private Exception exception;
  
  LoadErrorToast(MListViewLoadTask task, Exception exception)
  {
    this.task = task;
    this.exception = exception;
  }
  
  @Override
  public final void run()
  {
    Toast.makeText(MListView.getActivity(task.listView), exception.getMessage(), Toast.LENGTH_SHORT).show();
  }
}
