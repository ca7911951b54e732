package unnamed;

import android.view.View;

import cn.ralrotra.client3088934.view.WeShopDetailPageView;

/**
 * Starts page action 0xfa from the detail page.
 */
public final class SubmitClickListener
  implements View.OnClickListener
{
	private WeShopDetailPageView view;
	
    public SubmitClickListener(WeShopDetailPageView view)
    {
        this.view = view;
    }

    public void onClick(View view) {
        // Errors while creating or starting the task are only logged, so the tap fails silently.
        try {
            ActionItem item = new ActionItem();
            item.actionType = 0xfa;
            new ListActionTask(WeShopDetailPageView.getActivity(this.view), item, 0, null, null, null).execute();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
