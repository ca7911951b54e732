package unnamed;

import android.app.AlertDialog;

import cn.ralrotra.client3088934.view.PersonDetailPageView;

/**
 * Offers retry or exit after a load exception, with its message. An exception while building or
 * showing the dialog is only printed, and then no dialog appears.
 */
final class PersonDetailErrorDialog
  implements Runnable
{
  final PersonDetailLoader loader;
  private Exception error;

  PersonDetailErrorDialog(PersonDetailLoader paramPersonDetailLoader, Exception paramException)
  {
    this.loader = paramPersonDetailLoader;
    this.error = paramException;
  }

  @Override
  public final void run()
  {
    try
    {
      new AlertDialog.Builder(PersonDetailPageView.getActivity(this.loader.view)).setIcon(2130837672).setTitle(2131165224).setMessage(this.error.getMessage()).setPositiveButton(2131165223, new PersonDetailErrorRetryListener(this)
        ).setNegativeButton(2131165225, new PersonDetailErrorExitListener(this)
      ).show();
      return;
    }
    catch (Exception localException)
    {
      localException.printStackTrace();
    }
  }
}
