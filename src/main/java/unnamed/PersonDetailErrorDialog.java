/*
 * Shows the error from a failed person detail load, with retry and close buttons;
 * PersonDetailLoader posts it through the view's handler. Any exception while building or showing
 * the dialog is printed and swallowed, so it never escapes the handler.
 */
package unnamed;

import android.app.AlertDialog;

import cn.ralrotra.client3088934.R;
import cn.ralrotra.client3088934.view.PersonDetailPageView;

final class PersonDetailErrorDialog
  implements Runnable
{
  final PersonDetailLoader loader;
  private Exception error;

  PersonDetailErrorDialog(PersonDetailLoader loader, Exception error)
  {
    this.loader = loader;
    this.error = error;
  }

  @Override
  public final void run()
  {
    try
    {
      new AlertDialog.Builder(PersonDetailPageView.getActivity(this.loader.view)).setIcon(R.drawable.dialog_alert_icon).setTitle(R.string.dialog_title_notice).setMessage(this.error.getMessage()).setPositiveButton(R.string.dialog_retry, new PersonDetailErrorRetryListener(this)
        ).setNegativeButton(R.string.dialog_close, new PersonDetailErrorExitListener(this)
      ).show();
      return;
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
  }
}
