/*
 * Builds an action item with only its type set and no params, then runs it as a list action from
 * the detail page's activity; any exception while starting it is printed and swallowed.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3088934.view.WeShopDetailPageView;

/**
 * The detail page's messages button: starts page action 0xfa.
 */
public final class DetailMessagesClickListener
  implements View.OnClickListener
{
	private WeShopDetailPageView view;
	
    public DetailMessagesClickListener(WeShopDetailPageView view)
    {
        this.view = view;
    }

    public void onClick(View view) {
        try {
            ActionItem item = new ActionItem();
            item.actionType = 0xfa;
            new ListActionTask(WeShopDetailPageView.getActivity(this.view), item, 0, null, null, null).execute();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
