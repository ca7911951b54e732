package unnamed;

import android.view.View;

import cn.ralrotra.client3088934.view.WeShopFinishView;

/**
 * Opens the list screen filtered with FilterType=0 from the finish screen.
 */
public final class FinishFilterClickListener
  implements View.OnClickListener
{
	private WeShopFinishView view;
	
    public FinishFilterClickListener(WeShopFinishView view)
    {
        this.view = view;
    }

    public void onClick(View v) {
        ActionItem item = new ActionItem();
        // Action type 232 with a filter, also used by the detail page filter.
        item.actionType = 232;
        item.params = "FilterType=0";
        new ListActionTask(WeShopFinishView.getActivity(view), item, 1, null, null, null).execute();
    }
}
