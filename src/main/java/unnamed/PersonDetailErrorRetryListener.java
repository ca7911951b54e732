/*
 * On retry, runs the view's loader again on a new thread and shows the progress dialog.
 * PersonDetailLoader cleared its loading flag on the exception path, so the rerun proceeds.
 */
package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client3088934.view.PersonDetailPageView;

final class PersonDetailErrorRetryListener
  implements DialogInterface.OnClickListener
{
  private PersonDetailErrorDialog host;

  PersonDetailErrorRetryListener(PersonDetailErrorDialog host)
  {
    this.host = host;
  }

  @Override
  public final void onClick(DialogInterface dialog, int which)
  {
    new Thread(PersonDetailPageView.getLoader(this.host.loader.view)).start();
    PersonDetailPageView.getProgressDialog(this.host.loader.view).show();
  }
}
