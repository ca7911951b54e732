/*
 * On retry, shows the progress dialog again and runs the view's loader on a new thread.
 * ModulePageLoader cleared the loading flag before posting this dialog, so the rerun is not
 * skipped.
 */
package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client3088934.view.ModulePageView;

final class ModulePageErrorRetryListener
  implements DialogInterface.OnClickListener
{
  private ModulePageErrorDialog host;

  ModulePageErrorRetryListener(ModulePageErrorDialog host)
  {
    this.host = host;
  }

  @Override
  public final void onClick(DialogInterface dialog, int which)
  {
    ModulePageView.getProgressDialog(this.host.loader.view).show();
    new Thread(ModulePageView.getLoader(this.host.loader.view)).start();
  }
}
