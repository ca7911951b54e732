/*
 * Creates and shows the dialog of a prepared AlertDialog.Builder when run, so the show can be
 * posted to a handler's thread.
 */
package unnamed;

import android.app.AlertDialog;

import cn.ralrotra.client3088934.view.ContentShowView;

public final class ShowDialogTask
  implements Runnable
{
  private AlertDialog.Builder builder;
  
  public ShowDialogTask(ContentShowView view, AlertDialog.Builder builder)
  {
    this.builder = builder;
  }
  
  @Override
  public final void run()
  {
    builder.create().show();
  }
}
