/*
 * Shows the error from a failed module page load in a dialog: retry restarts the load, and exit
 * finishes the activity. It runs on the UI thread because ModulePageLoader posts it to the view.
 */
package unnamed;

import android.app.AlertDialog;

import cn.ralrotra.client3088934.R;
import cn.ralrotra.client3088934.view.ModulePageView;

final class ModulePageErrorDialog
  implements Runnable
{
  /**
   * Package-visible so the retry and exit listeners can reach the view through it.
   */
  final ModulePageLoader loader;
  private Exception error;

  ModulePageErrorDialog(ModulePageLoader loader, Exception error)
  {
    this.loader = loader;
    this.error = error;
  }

  @Override
  public final void run()
  {
    new AlertDialog.Builder(ModulePageView.getActivity(this.loader.view)).setIcon(R.drawable.dialog_alert_icon).setTitle(R.string.dialog_title_notice).setMessage(this.error.getMessage()).setPositiveButton(R.string.dialog_retry, new ModulePageErrorRetryListener(this)
      ).setNegativeButton(R.string.dialog_exit, new ModulePageErrorExitListener(this)
    ).show();
  }
}
