/*
 * Applies the coupon the buyer taps in the coupon list dialog to the order page. The tapped row's
 * type picks the rule. Type 1 shows the amount with a threshold label, and type 3 shows it with a
 * discount label. Type 0 means no coupon: it shows the not-used text and hint and sets the coupon
 * id to -1. Each of these branches recomputes the total from item price times buy count plus
 * freight. Then the dialog closes and the stored total is shown with the currency symbol and two
 * decimals. Other types only close the dialog and redisplay the stored total.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;
import android.widget.AdapterView;

import cn.ralrotra.client3088934.R;
import cn.ralrotra.client3088934.view.WeShopOrderSubmitView;

public final class OrderCouponItemClickListener implements AdapterView.OnItemClickListener
{
    private WeShopOrderSubmitView submitView;
    
    private Dialog dialog;

    public OrderCouponItemClickListener(WeShopOrderSubmitView weShopOrderSubmitView, Dialog dialog)
    {

        this.submitView = weShopOrderSubmitView;
        this.dialog = dialog;
    }

    @Override
    public final void onItemClick(AdapterView parent, View view, int position, long id)
    {

        // Prices and amounts are strings parsed with Double.parseDouble, so a malformed value
        // throws NumberFormatException out of the click handler.
        if ( ((CartLine)WeShopOrderSubmitView.getOrderInfo(submitView).couponList.get(position)).type == 1)
        {
            WeShopOrderSubmitView.getCouponText(submitView).setText(((CartLine)WeShopOrderSubmitView.getOrderInfo(submitView).couponList.get(position)).amount.value + WeShopOrderSubmitView.getActivity(submitView).getResources().getString(R.string.coupon_threshold_suffix));

            WeShopOrderSubmitView.getCouponHintView(submitView).setVisibility(View.GONE);
            // 商品总价超过门槛时才扣减优惠金额
            if ( (Double.parseDouble(WeShopOrderSubmitView.getBuyItem(submitView).price.value) * WeShopOrderSubmitView.getBuyItem(submitView).buyCount) > Double.parseDouble(((CartLine)WeShopOrderSubmitView.getOrderInfo(submitView).couponList.get(position)).threshold.value) )
            {
                // For example, take price 10.00, buy count 3, threshold 25, amount 5 and freight
                // 8: 30 is above 25, so the total is 30 - 5 + 8 = 33. With a threshold of 30 the
                // check fails, since it is strict, and the total is 38.
                WeShopOrderSubmitView.setTotalPrice(submitView, 
                        Double.parseDouble(WeShopOrderSubmitView.getBuyItem(submitView).price.value) * WeShopOrderSubmitView.getBuyItem(submitView).buyCount - Double.parseDouble(((CartLine)WeShopOrderSubmitView.getOrderInfo(submitView).couponList.get(position)).amount.value) + WeShopOrderSubmitView.getFreight(submitView));
            }
            else
            {
                WeShopOrderSubmitView.setTotalPrice(submitView, 
                        Double.parseDouble(WeShopOrderSubmitView.getBuyItem(submitView).price.value) * WeShopOrderSubmitView.getBuyItem(submitView).buyCount + WeShopOrderSubmitView.getFreight(submitView));
            }

            // Stored so the order submission can send this coupon's id.
            WeShopOrderSubmitView.setCouponId(submitView, ((CartLine)WeShopOrderSubmitView.getOrderInfo(submitView).couponList.get(position)).id);

        }

        else if ( ((CartLine)WeShopOrderSubmitView.getOrderInfo(submitView).couponList.get(position)).type == 3)
        {
            WeShopOrderSubmitView.getCouponText(submitView).setText(((CartLine)WeShopOrderSubmitView.getOrderInfo(submitView).couponList.get(position)).amount.value + WeShopOrderSubmitView.getActivity(submitView).getResources().getString(R.string.coupon_discount_suffix));
            WeShopOrderSubmitView.getCouponHintView(submitView).setVisibility(View.GONE);

            WeShopOrderSubmitView.setCouponId(submitView, ((CartLine)WeShopOrderSubmitView.getOrderInfo(submitView).couponList.get(position)).id);

            // 优惠金额超过应付总额时总价记为0
            if (Double.parseDouble( ((CartLine)WeShopOrderSubmitView.getOrderInfo(submitView).couponList.get(position)).amount.value) > 
                Double.parseDouble(WeShopOrderSubmitView.getBuyItem(submitView).price.value)*WeShopOrderSubmitView.getBuyItem(submitView).buyCount + WeShopOrderSubmitView.getFreight(submitView))
            {
                WeShopOrderSubmitView.setTotalPrice(submitView, 0.0);
            }
            else
            {
                // With price 10.00, count 3 and freight 8 the payable sum is 38, so an amount of
                // 20 leaves 18; unlike type 1 there is no threshold and freight counts toward the
                // comparison.
                WeShopOrderSubmitView.setTotalPrice(submitView, 
                        Double.parseDouble(WeShopOrderSubmitView.getBuyItem(submitView).price.value) * WeShopOrderSubmitView.getBuyItem(submitView).buyCount - Double.parseDouble(((CartLine)WeShopOrderSubmitView.getOrderInfo(submitView).couponList.get(position)).amount.value) + WeShopOrderSubmitView.getFreight(submitView));
            }
        }

        else if ( ((CartLine)WeShopOrderSubmitView.getOrderInfo(submitView).couponList.get(position)).type == 0)
        {

            WeShopOrderSubmitView.getCouponText(submitView).setText(WeShopOrderSubmitView.getActivity(submitView).getResources()
                    .getString(R.string.promotion_not_used));

            WeShopOrderSubmitView.getCouponHintView(submitView).setVisibility(View.VISIBLE);
            
            submitView.showCouponHint(WeShopOrderSubmitView.getActivity(submitView), WeShopOrderSubmitView.getCouponHintView(submitView));
            
            // With no coupon, the view's own discount is subtracted instead; for example, 10.00
            // times 3, minus a discount of 2, plus freight 8, gives 36.
            WeShopOrderSubmitView.setTotalPrice(submitView, 
                    Double.parseDouble(WeShopOrderSubmitView.getBuyItem(submitView).price.value) * WeShopOrderSubmitView.getBuyItem(submitView).buyCount - WeShopOrderSubmitView.getDiscount(submitView) + WeShopOrderSubmitView.getFreight(submitView));

            // The value -1 marks no coupon, and SubmitOrderRunnable builds a new couponId fragment
            // only for other values.
            WeShopOrderSubmitView.setCouponId(submitView, -1);

        }

        dialog.dismiss();

        // %.2f formats with the default locale, so the decimal separator follows the device
        // settings.
        WeShopOrderSubmitView.getTotalText(submitView).setText(
                WeShopOrderSubmitView.getCurrencySymbol(submitView) + 
                String.format("%.2f", WeShopOrderSubmitView.getTotalPrice(submitView)));
    }
}
