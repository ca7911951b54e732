/*
 * Opens a user's page when a comment avatar is tapped, but only when the comment's user id is
 * positive.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3088934.view.WeShopDetailPageView;

final class DetailUserClickListener implements View.OnClickListener
{

	DetailUserClickListener(DetailCommentAdapter adapter, Comment item)
	{
        this.adapter = adapter;
        this.item = item;
	}
	
	@Override
	public final void onClick(View v)
	{
        if (item.userId > 0)
        {
            ActionItem action = new ActionItem();
            action.actionType = 200009;
            // The parameter is the user id appended to '&hpUid='; for example, 42 gives
            // '&hpUid=42'.
            action.actionParam = "&hpUid=" + item.userId;
            ActionLauncher.launch(WeShopDetailPageView.getActivity(adapter.page), action, null);    
        }
	}

    private DetailCommentAdapter adapter;
	private Comment item;

}
