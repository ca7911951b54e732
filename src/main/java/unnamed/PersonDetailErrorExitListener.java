/*
 * When the error dialog's close button is pressed, finishes the person detail activity, reaching
 * the view through the dialog's loader.
 */
package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client3088934.view.PersonDetailPageView;

final class PersonDetailErrorExitListener
  implements DialogInterface.OnClickListener
{
  private PersonDetailErrorDialog host;

  PersonDetailErrorExitListener(PersonDetailErrorDialog host)
  {
    this.host = host;
  }

  @Override
  public final void onClick(DialogInterface dialog, int which)
  {
    PersonDetailPageView.getActivity(this.host.loader.view).finish();
  }
}
