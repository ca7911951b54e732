/*
 * Wires the address management screen. The add button gets a ReceiverMgtAddClickListener holding
 * this task, and the list view gets a ReceiverAddressAdapter built from the view and its activity.
 */
package unnamed;

import cn.ralrotra.client3088934.view.WeShopReceiverAddressMgtView;

public final class ReceiverMgtSetupTask
  implements Runnable
{
  final WeShopReceiverAddressMgtView view;

  public ReceiverMgtSetupTask(WeShopReceiverAddressMgtView view)
  {
    this.view = view;
  }

  public final void run()
  {
    WeShopReceiverAddressMgtView.getAddButton(this.view).setOnClickListener(new ReceiverMgtAddClickListener(this));

    WeShopReceiverAddressMgtView.getListView(this.view).setAdapter(new ReceiverAddressAdapter(this.view, WeShopReceiverAddressMgtView.getActivityOf(this.view)));
  }
}
