/*
 * When tapped, opens the phone dialer prefilled with the shop's number; ACTION_DIAL only fills in
 * the number and places no call.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import cn.ralrotra.client3088934.view.WeShopAroundDetailView;

public final class DialClickListener
  implements View.OnClickListener
{
  private WeShopAroundDetailView view;
  private ShopInfo shop;

  public DialClickListener(WeShopAroundDetailView view, ShopInfo shop)
  {
    this.view = view;
    this.shop = shop;
  }

  @Override
  public final void onClick(View v)
  {
    // If the phone string is empty, the tap does nothing.
    if (!this.shop.phone.equals(""))
    {
      Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + this.shop.phone));
      intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
      WeShopAroundDetailView.getActivity(this.view).startActivity(intent);
    }
  }
}
