/*
 * Runs a user action of type 240 aimed at the user id given at construction.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3088934.view.WeShopFinishView;

public final class SendToUserClickListener
  implements View.OnClickListener
{
	private WeShopFinishView view;
    private long userId;

    public SendToUserClickListener(WeShopFinishView view, long userId)
    {
        this.view = view;
        this.userId = userId;
    }

    public void onClick(View v) {
        ActionItem item = new ActionItem();
        item.actionType = 240;
        // The params start with an ampersand, so user 42 gives &toUID=42.
        item.params = "&toUID=" + this.userId;
        new UserActionTask(WeShopFinishView.getActivity(view), item, 0, null, null, null).execute();
    }
}
