/*
 * Handles taps on the first-spec buttons of the detail page's spec panel and keeps at most one of
 * them selected. It records the chosen index in the page and refreshes the second-spec buttons
 * through updateSecondSpecViews. Once a full combination is chosen, it looks up the matching SKU
 * to show stock, cap the quantity, price the order and store the SKU id. Clearing the choice
 * resets the price and quantity cap to the goods' base values and the SKU id to -1, which
 * AddToCartRunnable then sends.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3088934.R;
import cn.ralrotra.client3088934.component.MyBorderTextView;
import cn.ralrotra.client3088934.view.WeShopDetailPageView;

public final class FirstSpecClickListener
  implements View.OnClickListener
{
	private WeShopDetailPageView view;
    
    public FirstSpecClickListener(WeShopDetailPageView view)
    {
        this.view = view;
    }

    public void onClick(View view) {
        MyBorderTextView clickedView = (MyBorderTextView)view;
        // Tapping the checked button deselects it; tapping any other button selects that one and
        // unchecks the rest.
        if (clickedView.isChecked())
        {
            clickedView.setChecked(false);
            WeShopDetailPageView.setFirstSpecIndex(this.view, -1);
            WeShopDetailPageView.setSkuId(this.view, -1L);
            WeShopDetailPageView.getStockText(this.view).setText("");
            clickedView.invalidate();
            // With nothing chosen in the first row, every second-spec button is enabled again.
            if (WeShopDetailPageView.getDetail(this.view).goods.hasSecondSpec)
                for (MyBorderTextView borderTextView : WeShopDetailPageView.getSecondSpecViews(this.view))
                    borderTextView.setEnabled(true);
        }
        else
        {
            for (int i = 0; i < WeShopDetailPageView.getFirstSpecViews(this.view).length; i++)
                if (view != WeShopDetailPageView.getFirstSpecViews(this.view)[i])
                {
                    WeShopDetailPageView.getFirstSpecViews(this.view)[i].setChecked(false);
                    WeShopDetailPageView.getFirstSpecViews(this.view)[i].invalidate();
                }
                else
                {
                    WeShopDetailPageView.getFirstSpecViews(this.view)[i].setChecked(true);
                    WeShopDetailPageView.setFirstSpecIndex(this.view, i);
                    WeShopDetailPageView.getFirstSpecViews(this.view)[i].invalidate();
                }
        }
        if (WeShopDetailPageView.getFirstSpecIndex(this.view) != -1)
        {
            if (WeShopDetailPageView.getDetail(this.view).goods.hasSecondSpec)
                WeShopDetailPageView.updateSecondSpecViews(this.view);
            String totalPrice;
            // Without a second spec, a first choice alone completes the combination; with one, the
            // price and SKU wait until a second value is also chosen, and until then they keep
            // their earlier values.
            if ((WeShopDetailPageView.getSecondSpecIndex(this.view) != -1) || (!WeShopDetailPageView.getDetail(this.view).goods.hasSecondSpec))
            {
                int secondCount;
                if (WeShopDetailPageView.getDetail(this.view).goods.hasSecondSpec)
                    secondCount = WeShopDetailPageView.getDetail(this.view).goods.secondSpecs.size();
                else
                    secondCount = 1;
                // SKUs are stored row by row, one row per first spec: with 3 second specs, first
                // index 2 and second index 1 give 3 * 2 + 1 = 7. Without a second spec the row
                // width is 1, so the index is just the first index.
                int rowStart = secondCount * WeShopDetailPageView.getFirstSpecIndex(this.view);
                int secondIndex;
                if (WeShopDetailPageView.getDetail(this.view).goods.hasSecondSpec)
                    secondIndex = WeShopDetailPageView.getSecondSpecIndex(this.view);
                else
                    secondIndex = 0;
                int skuIndex = rowStart + secondIndex;
                // The # in the stock template is replaced by the SKU's stock, and the next line
                // caps the quantity picker at that same stock.
                WeShopDetailPageView.getStockText(this.view).setText(WeShopDetailPageView.getActivity(this.view).getString(R.string.stock_template).replace("#", String.valueOf(WeShopDetailPageView.getDetail(this.view).goods.skus[skuIndex].stock)));
                WeShopDetailPageView.getCountPicker(this.view).setMax(WeShopDetailPageView.getDetail(this.view).goods.skus[skuIndex].stock);
                WeShopDetailPageView.setUnitPrice(this.view, Double.parseDouble(WeShopDetailPageView.getDetail(this.view).goods.skus[skuIndex].price));
                // The shown total is the unit price times the quantity to two decimals, so 12.5 *
                // 3 gives 37.50, prefixed by the currency symbol.
                totalPrice = String.format("%.2f", WeShopDetailPageView.getUnitPrice(this.view) * WeShopDetailPageView.getCountPicker(this.view).getValue());
                WeShopDetailPageView.getPriceText(this.view).setText(WeShopDetailPageView.getDetail(this.view).goods.price.currencySymbol + totalPrice);
                WeShopDetailPageView.setSkuId(this.view, WeShopDetailPageView.getDetail(this.view).goods.skus[(rowStart + secondIndex)].id);
            }
        }
        else
        {
            // With no first choice, the quantity cap is 99999, the price falls back to the goods'
            // base price and the SKU id returns to -1.
            WeShopDetailPageView.getCountPicker(this.view).setMax(99999);
            WeShopDetailPageView.setUnitPrice(this.view, Double.parseDouble(WeShopDetailPageView.getDetail(this.view).goods.price.value));
            WeShopDetailPageView.getPriceText(this.view).setText(WeShopDetailPageView.getDetail(this.view).goods.price.currencySymbol + String.format("%.2f", WeShopDetailPageView.getUnitPrice(this.view) * WeShopDetailPageView.getCountPicker(this.view).getValue()));
            WeShopDetailPageView.setSkuId(this.view, -1L);
        }
    }
}
