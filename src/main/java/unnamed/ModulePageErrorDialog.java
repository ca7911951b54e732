package unnamed;

import android.app.AlertDialog;

import cn.ralrotra.client3088934.view.ModulePageView;

/**
 * Shows the load exception's message with retry and exit buttons: retry reruns the loader and exit
 * finishes the activity.
 */
final class ModulePageErrorDialog
  implements Runnable
{
  final ModulePageLoader loader;
  private Exception error;

  ModulePageErrorDialog(ModulePageLoader paramModulePageLoader, Exception paramException)
  {
    this.loader = paramModulePageLoader;
    this.error = paramException;
  }

  @Override
  public final void run()
  {
    new AlertDialog.Builder(ModulePageView.getActivity(this.loader.view)).setIcon(2130837672).setTitle(2131165224).setMessage(this.error.getMessage()).setPositiveButton(2131165223, new ModulePageErrorRetryListener(this)
      ).setNegativeButton(2131165275, new ModulePageErrorExitListener(this)
    ).show();
  }
}
