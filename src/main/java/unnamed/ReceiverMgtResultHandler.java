/*
 * Reloads the address list when a result arrives with request code 60234, which
 * ReceiverMgtAddClickListener launches with, and result code 10003. Other results are ignored.
 */
package unnamed;

import android.content.Intent;

import cn.ralrotra.client3088934.view.WeShopReceiverAddressMgtView;

public final class ReceiverMgtResultHandler
  implements ActivityResultCallback
{
  private WeShopReceiverAddressMgtView view;

  public ReceiverMgtResultHandler(WeShopReceiverAddressMgtView view)
  {
    this.view = view;
  }

  @Override
  public final void onActivityResult(int requestCode, int resultCode, Intent data)
  {
    if ((requestCode == 60234) && (resultCode == 10003))
    {
      WeShopReceiverAddressMgtView.reloadAddresses(this.view);
    }
  }
}
