package unnamed;

import android.os.Build;
import android.view.View;

import cn.ralrotra.client3088934.view.WeShopDetailPageView;

/**
 * The detail page's buy now button. While the options panel is closed it opens the panel, otherwise
 * it starts a purchase action.
 */
public final class BuyNowClickListener implements View.OnClickListener
{

	/**
	 * Keeps the page whose collapsed state decides what each click does.
	 */
	public BuyNowClickListener(WeShopDetailPageView page)
	{
		this.page = page;
	}
	
	@Override
	public final void onClick(View v)
	{
		if (WeShopDetailPageView.isCollapsed(page))
		{
			WeShopDetailPageView.getSpecPanel(page).setVisibility(View.VISIBLE);
            // View.setRotation exists only from API 11, so older devices keep the arrow unrotated.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB)
            {
                WeShopDetailPageView.getArrowView(page).setRotation(180);
            }
			// The task gets the absolute current height of the options panel and 15 as its two
			// arguments. The panel is made visible first so it takes part in layout.
			new DetailExpandAnimTask(page).execute(new Integer[] {Math.abs(WeShopDetailPageView.getSpecPanel(page).getHeight()), 15});
		}
		else
		{
			// Nothing happens unless checkLogin passes.
			if (BitmapUtil.checkLogin(WeShopDetailPageView.getActivity(page)))
			{
				// Appends the SKU and the chosen count to the action's own parameter string. For
				// example, SkuID 7 and count 2 add "&SkuID=7&BuyCount=2".
				String url = WeShopDetailPageView.getActionItem(page).actionParam + "&SkuID=" + WeShopDetailPageView.getSkuId(page) + "&BuyCount=" + WeShopDetailPageView.getCountPicker(page).getValue();
			    // A new item is built, so the page's own action item keeps its parameter string
			    // and later clicks don't append to an already extended one.
			    ActionItem item = new ActionItem();
	            item.actionType = 230;
	            item.actionParam = url;
	            ActionLauncher.launch(WeShopDetailPageView.getActivity(page), item, null);
			}
		}
	}

	private WeShopDetailPageView page;

}
