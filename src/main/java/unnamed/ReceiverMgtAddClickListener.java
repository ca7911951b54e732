/*
 * Starts BaseActivity for a result when the add button is clicked, passing an ActionItem of type
 * 211 with IsModify and IsFirst set to false.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.ralrotra.client3088934.BaseActivity;
import cn.ralrotra.client3088934.view.WeShopReceiverAddressMgtView;

final class ReceiverMgtAddClickListener
  implements View.OnClickListener
{
  private ReceiverMgtSetupTask setupTask;

  ReceiverMgtAddClickListener(ReceiverMgtSetupTask setupTask)
  {
    this.setupTask = setupTask;
  }

  public final void onClick(View v) {
    WeShopReceiverAddressMgtView.getProgressDialog(this.setupTask.view).show();

    Intent intent = new Intent(WeShopReceiverAddressMgtView.getActivityOf(this.setupTask.view), BaseActivity.class);
    ActionItem actionItem = new ActionItem();
    actionItem.type = 211;
    intent.putExtra("IsModify", false);
    intent.putExtra("IsFirst", false);
    intent.putExtra("ActionItem", actionItem);
    // Request code 60234 is the one ReceiverMgtResultHandler checks, so its reload runs when this
    // activity returns 10003. The progress dialog is dismissed once this call returns.
    WeShopReceiverAddressMgtView.getActivityOf(this.setupTask.view).startActivityForResult(intent, 60234);
    WeShopReceiverAddressMgtView.getProgressDialog(this.setupTask.view).dismiss();
  }
}
