/*
 * Opens the link whose source id is stored in the application's first-link field. When that id is
 * null or empty, it shows a short toast saying the link is unavailable.
 */
package unnamed;

import android.view.View;
import android.widget.Toast;

import cn.ralrotra.client3088934.MyApplication;
import cn.ralrotra.client3088934.R;
import cn.ralrotra.client3088934.view.WeShopLoginView;

public final class FirstProfileLinkClickListener implements View.OnClickListener
{

	public FirstProfileLinkClickListener(WeShopLoginView page)
	{
	    this.page = page;
	}
	
	@Override
	public final void onClick(View v)
	{
        // The static field is read at click time, so a value set after this listener was made is
        // used.
        if (MyApplication.firstLinkSourceId != null && !MyApplication.firstLinkSourceId.equals(""))
        {
            ActionItem action = new ActionItem();
            // Action id 20 and type 10 are the same in the second link listener. Only the source
            // id differs.
            action.actionId = 20;
            action.actionType = 10;
            action.sourceId = MyApplication.firstLinkSourceId;
            ActionLauncher.launch(WeShopLoginView.getActivity(page), action, null);    
        }
        else
        {
            Toast.makeText(WeShopLoginView.getActivity(page), WeShopLoginView.getActivity(page).getResources().getString(R.string.link_unavailable), Toast.LENGTH_SHORT).show();
        }    
	}
	
	private WeShopLoginView page;

}
