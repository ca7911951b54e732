/*
 * When the error dialog's exit button is pressed, finishes the module page's activity, reaching
 * the view through the dialog's loader.
 */
package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client3088934.view.ModulePageView;

final class ModulePageErrorExitListener
  implements DialogInterface.OnClickListener
{
  private ModulePageErrorDialog host;

  ModulePageErrorExitListener(ModulePageErrorDialog host)
  {
    this.host = host;
  }

  @Override
  public final void onClick(DialogInterface dialog, int which)
  {
    ModulePageView.getActivity(this.host.loader.view).finish();
  }
}
