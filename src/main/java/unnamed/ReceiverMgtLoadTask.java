/*
 * Loads the receiver addresses for the management view. On success with addresses it stores and
 * shows them, and on success without any it does nothing. On an unsuccessful result it shows a
 * notice dialog with the result's message and a close button handled by ReceiverMgtDialogListener.
 * Exceptions are only printed.
 */
package unnamed;

import android.app.AlertDialog;

import cn.ralrotra.client3088934.R;
import cn.ralrotra.client3088934.view.WeShopReceiverAddressMgtView;

public final class ReceiverMgtLoadTask
  implements Runnable
{
  private WeShopReceiverAddressMgtView view;

  public ReceiverMgtLoadTask(WeShopReceiverAddressMgtView view)
  {
    this.view = view;
  }

  public final void run()
  {
    try
    {
      AddressInfo addressInfo = ApiClient.loadReceiverAddresses(WeShopReceiverAddressMgtView.getActivityOf(this.view));
      if (addressInfo.result.success)
      {
        if (addressInfo.hasAddresses)
        {
          WeShopReceiverAddressMgtView.setAddressInfo(this.view, addressInfo);
          WeShopReceiverAddressMgtView.showAddresses(this.view);
        }
      }
      else
        new AlertDialog.Builder(WeShopReceiverAddressMgtView.getActivityOf(this.view)).setIcon(R.drawable.dialog_alert_icon).setTitle(R.string.dialog_title_notice).
          setMessage(addressInfo.result.message).setNeutralButton(R.string.dialog_close, new ReceiverMgtDialogListener(this)).show();
    }
	catch (Exception e)
    {
      e.printStackTrace();
    }
  }
}
