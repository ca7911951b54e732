/*
 * Applies a returned receiver when the address detail screen gets request code 60234 with result
 * code 10001. The ReceiverInfo from the intent is stored on the view, and its region, name,
 * address and phone fill the text fields.
 */
package unnamed;

import android.content.Intent;

import cn.ralrotra.client3088934.view.WeShopReceiverAddressDetailView;

public final class ReceiverDetailResultHandler
  implements ActivityResultCallback
{
  private WeShopReceiverAddressDetailView view;

  public ReceiverDetailResultHandler(WeShopReceiverAddressDetailView view)
  {
    this.view = view;
  }

  @Override
  public final void onActivityResult(int requestCode, int resultCode, Intent data)
  {
    if ((requestCode == 60234) && (resultCode == 10001)) {
      // data must be non-null and carry a ReceiverInfo extra. A missing extra leaves receiverInfo
      // null, and reading its region then throws.
      ReceiverInfo receiverInfo = (ReceiverInfo)data.getSerializableExtra("ReceiverInfo");
      WeShopReceiverAddressDetailView.setReceiverInfo(this.view, receiverInfo);
      // region holds four space-separated parts
      String[] regionParts = receiverInfo.region.split(" ");
      // A region with fewer than four parts throws here, before the name, address and phone fields
      // are set.
      WeShopReceiverAddressDetailView.getProvinceText(this.view).setText(regionParts[0]);
      WeShopReceiverAddressDetailView.getCityText(this.view).setText(regionParts[1]);
      WeShopReceiverAddressDetailView.getDistrictText(this.view).setText(regionParts[2]);
      WeShopReceiverAddressDetailView.getTownText(this.view).setText(regionParts[3]);
      WeShopReceiverAddressDetailView.getNameText(this.view).setText(receiverInfo.name);
      WeShopReceiverAddressDetailView.getAddressText(this.view).setText(receiverInfo.address);
      WeShopReceiverAddressDetailView.getPhoneText(this.view).setText(receiverInfo.phone);
    }
  }
}
