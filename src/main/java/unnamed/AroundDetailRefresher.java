/*
 * Copies the shop info held by a WeShopAroundDetailView into its widgets, the activity title, the
 * logo image and the web view. A field holding an empty string leaves its widget as it was, except
 * name, hours and phone, which fall back to a title resource or a placeholder. Every field is read
 * through the view's static getters when run() executes, so the info present at that moment is
 * what gets shown.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3088934.R;
import cn.ralrotra.client3088934.view.WeShopAroundDetailView;

public final class AroundDetailRefresher
  implements Runnable
{
  private WeShopAroundDetailView view;

  public AroundDetailRefresher(WeShopAroundDetailView view)
  {
    this.view = view;
  }

  @Override
  public final void run()
  {
    // Nothing is shown until shop info exists; the string fields themselves must be non-null,
    // since equals is called on each of them.
    if (WeShopAroundDetailView.getShopInfo(this.view) == null)
      return;
    if (!WeShopAroundDetailView.getShopInfo(this.view).name.equals(""))
    {
      WeShopAroundDetailView.getNameText(this.view).setText(WeShopAroundDetailView.getShopInfo(this.view).name);
      WeShopAroundDetailView.getActivity(this.view).setTitleText(WeShopAroundDetailView.getShopInfo(this.view).name);
    }
    else
    {
      WeShopAroundDetailView.getActivity(this.view).setTitle(R.string.shop_detail_title);
    }
    // The logo is requested at 70 by 70.
    if (!WeShopAroundDetailView.getShopInfo(this.view).logoUrl.equals(""))
      WeShopAroundDetailView.getActivity(this.view).imageLoader.loadImage(WeShopAroundDetailView.getActivity(this.view), WeShopAroundDetailView.getShopInfo(this.view).logoUrl, WeShopAroundDetailView.getLogoImage(this.view), 70, 70, "", 0);
    if (!WeShopAroundDetailView.getShopInfo(this.view).businessHours.equals(""))
      WeShopAroundDetailView.getHoursText(this.view).setText("营业时间: " + WeShopAroundDetailView.getShopInfo(this.view).businessHours);
    else
      WeShopAroundDetailView.getHoursText(this.view).setText("营业时间: 暂无");
    if (!WeShopAroundDetailView.getShopInfo(this.view).intro.equals(""))
      WeShopAroundDetailView.getIntroText(this.view).setText(WeShopAroundDetailView.getShopInfo(this.view).intro);
    if (!WeShopAroundDetailView.getShopInfo(this.view).address.equals(""))
      WeShopAroundDetailView.getAddressText(this.view).setText(WeShopAroundDetailView.getShopInfo(this.view).address);
    if (!WeShopAroundDetailView.getShopInfo(this.view).phone.equals(""))
      WeShopAroundDetailView.getPhoneText(this.view).setText(WeShopAroundDetailView.getShopInfo(this.view).phone);
    else
      WeShopAroundDetailView.getPhoneText(this.view).setText(R.string.phone_none);
    // A non-empty url loads that page into the detail web view; an empty one leaves the web view
    // untouched.
    if (!WeShopAroundDetailView.getShopInfo(this.view).url.equals(""))
      WeShopAroundDetailView.getWebView(this.view).loadUrl(WeShopAroundDetailView.getShopInfo(this.view).url);
    if (!WeShopAroundDetailView.getShopInfo(this.view).remark.equals(""))
      WeShopAroundDetailView.getRemarkText(this.view).setText(WeShopAroundDetailView.getShopInfo(this.view).remark);
    // Only discount type 1 shows the tag with its label and background colour. Any other value
    // hides the tag with INVISIBLE, so it still takes up its layout space.
    switch (WeShopAroundDetailView.getShopInfo(this.view).discountType)
    {
    case 1:
      WeShopAroundDetailView.getDiscountTag(this.view).setText("折");
      WeShopAroundDetailView.getDiscountTag(this.view).setBackgroundColor(this.view.getResources().getColor(R.color.discount_tag_bg));
      break;
    default:
      WeShopAroundDetailView.getDiscountTag(this.view).setVisibility(View.INVISIBLE);
      break;
    }
  }
}
