/*
 * Handles taps on the second-spec buttons of the detail page, mirroring the first-spec handler. A
 * selection disables each first-spec button whose combination with it has no SKU. When a first
 * spec is also chosen, it shows that SKU's stock, caps the quantity, prices the order and stores
 * the SKU id. Clearing the selection re-enables all first-spec buttons and resets the price, the
 * quantity cap and the SKU id to their no-selection values.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3088934.R;
import cn.ralrotra.client3088934.component.MyBorderTextView;
import cn.ralrotra.client3088934.view.WeShopDetailPageView;

public final class SecondSpecClickListener
  implements View.OnClickListener
{
	private WeShopDetailPageView view;
	
	
    public SecondSpecClickListener(WeShopDetailPageView view)
    {
        this.view = view;
    }

    public void onClick(View view) {
        MyBorderTextView clickedView = (MyBorderTextView)view;
        // A second tap on the checked button clears the second index; tapping another button moves
        // the check to it.
        if (clickedView.isChecked())
        {
            clickedView.setChecked(false);
            WeShopDetailPageView.setSecondSpecIndex(this.view, -1);
            // The SKU id is reset further down, in the branch for an empty second index.
            WeShopDetailPageView.getStockText(this.view).setText("");
            clickedView.invalidate();
            for (MyBorderTextView borderTextView : WeShopDetailPageView.getFirstSpecViews(this.view))
                borderTextView.setEnabled(true);
        }
        else
        {
            for (int i = 0; i < WeShopDetailPageView.getSecondSpecViews(this.view).length; i++)
            {
                if (view != WeShopDetailPageView.getSecondSpecViews(this.view)[i])
                {
                    WeShopDetailPageView.getSecondSpecViews(this.view)[i].setChecked(false);
                    WeShopDetailPageView.getSecondSpecViews(this.view)[i].invalidate();
                    continue;
                }
                WeShopDetailPageView.getSecondSpecViews(this.view)[i].setChecked(true);
                WeShopDetailPageView.setSecondSpecIndex(this.view, i);
                WeShopDetailPageView.getSecondSpecViews(this.view)[i].invalidate();
            }
        }
        if (WeShopDetailPageView.getSecondSpecIndex(this.view) != -1)
        {
            // Walks the column of the chosen second spec: with 3 second specs and second index 1
            // it checks SKUs 1, 4, 7 and so on, disabling the first-spec button wherever that slot
            // is null.
            for (int i = 0; i < WeShopDetailPageView.getDetail(this.view).goods.firstSpecs.size(); i++)
            {
                int skuIndex = WeShopDetailPageView.getDetail(this.view).goods.secondSpecs.size() * i + WeShopDetailPageView.getSecondSpecIndex(this.view);
                if (WeShopDetailPageView.getDetail(this.view).goods.skus[skuIndex] == null)
                    WeShopDetailPageView.getFirstSpecViews(this.view)[i].setEnabled(false);
                else
                    WeShopDetailPageView.getFirstSpecViews(this.view)[i].setEnabled(true);
            }
            // Only a complete pair prices the order; while the first row is still empty, the price
            // and SKU id keep their previous values.
            if (WeShopDetailPageView.getFirstSpecIndex(this.view) != -1)
            {
                // This is the same row-by-row index as in the first-spec handler: the first index
                // times the second-spec count, plus the second index.
                int skuIndex = WeShopDetailPageView.getFirstSpecIndex(this.view) * WeShopDetailPageView.getDetail(this.view).goods.secondSpecs.size() + WeShopDetailPageView.getSecondSpecIndex(this.view);
                    WeShopDetailPageView.getStockText(this.view).setText(WeShopDetailPageView.getActivity(this.view).getString(R.string.stock_template).replace("#", String.valueOf(WeShopDetailPageView.getDetail(this.view).goods.skus[skuIndex].stock)));
                    WeShopDetailPageView.getCountPicker(this.view).setMax(WeShopDetailPageView.getDetail(this.view).goods.skus[skuIndex].stock);
                    WeShopDetailPageView.setUnitPrice(this.view, Double.parseDouble(WeShopDetailPageView.getDetail(this.view).goods.skus[skuIndex].price));
                    // The total is the unit price times the picker value to two decimals, so 9.9
                    // with a quantity of 2 shows 19.80.
                    String totalPrice = String.format("%.2f", WeShopDetailPageView.getUnitPrice(this.view) * WeShopDetailPageView.getCountPicker(this.view).getValue());
                    WeShopDetailPageView.getPriceText(this.view).setText(WeShopDetailPageView.getDetail(this.view).goods.price.currencySymbol + totalPrice);
                    WeShopDetailPageView.setSkuId(this.view, WeShopDetailPageView.getDetail(this.view).goods.skus[skuIndex].id);
            }
        }
        else
        {
            // With no second choice, the quantity cap is 99999, the price is the base goods price
            // and the SKU id is -1, even while a first spec is still checked.
            WeShopDetailPageView.getCountPicker(this.view).setMax(99999);
            WeShopDetailPageView.setUnitPrice(this.view, Double.parseDouble(WeShopDetailPageView.getDetail(this.view).goods.price.value));
            WeShopDetailPageView.getPriceText(this.view).setText(WeShopDetailPageView.getDetail(this.view).goods.price.currencySymbol + String.format("%.2f", WeShopDetailPageView.getUnitPrice(this.view) * WeShopDetailPageView.getCountPicker(this.view).getValue()));
            WeShopDetailPageView.setSkuId(this.view, -1L);
        }
    }
}
