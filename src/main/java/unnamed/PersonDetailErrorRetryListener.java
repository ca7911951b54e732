package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client3088934.view.PersonDetailPageView;

/**
 * Starts the loader thread before showing the progress dialog, the reverse of the module page
 * retry.
 */
final class PersonDetailErrorRetryListener
  implements DialogInterface.OnClickListener
{
  private PersonDetailErrorDialog host;

  PersonDetailErrorRetryListener(PersonDetailErrorDialog paramPersonDetailErrorDialog)
  {
    this.host = paramPersonDetailErrorDialog;
  }

  @Override
  public final void onClick(DialogInterface paramDialogInterface, int paramInt)
  {
    new Thread(PersonDetailPageView.getLoader(this.host.loader.view)).start();
    PersonDetailPageView.getProgressDialog(this.host.loader.view).show();
  }
}
