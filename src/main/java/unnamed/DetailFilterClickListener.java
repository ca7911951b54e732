/*
 * On click, runs a list action of type 0xe8 (decimal 232) with the params FilterType=3, started
 * from the detail page's activity.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3088934.view.WeShopDetailPageView;

public final class DetailFilterClickListener
  implements View.OnClickListener
{
	private WeShopDetailPageView view;

    public DetailFilterClickListener(WeShopDetailPageView view)
    {
        this.view = view;
    }

    public void onClick(View v) {
        ActionItem item = new ActionItem();
        item.actionType = 0xe8;
        item.params = "FilterType=3";
        // The third argument is 1 here, while the messages button passes 0.
        new ListActionTask(WeShopDetailPageView.getActivity(view), item, 1, null, null, null).execute();
    }
}
