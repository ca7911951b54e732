/*
 * Reacts to an activity result with request code 60234, but only when the view has a reload
 * pending. It clears that flag first, then runs PersonalCenterReloadTask on a new thread. The
 * result code and data are not read.
 */
package unnamed;

import android.content.Intent;

import cn.ralrotra.client3088934.view.WeShopPersonalCenterView;

public final class PersonalCenterResultHandler
  implements ActivityResultCallback
{
  final WeShopPersonalCenterView view;

  public PersonalCenterResultHandler(WeShopPersonalCenterView view)
  {
    this.view = view;
  }

  @Override
  public final void onActivityResult(int requestCode, int resultCode, Intent data)
  {
    if ((requestCode == 60234) && (WeShopPersonalCenterView.isReloadPending(this.view)))
    {
      WeShopPersonalCenterView.setReloadPending(this.view, false);
      new Thread(new PersonalCenterReloadTask(this)).start();
    }
  }
}
