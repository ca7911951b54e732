/*
 * Opens the detail's moreAction when clicked, launching it from the page's activity with a null
 * third argument.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3088934.view.WeShopDetailPageView;

public final class ActivityLaunchClickListener
  implements View.OnClickListener
{
	/**
	 * Detail page whose activity and detail data are read at click time, not at construction.
	 */
	private WeShopDetailPageView view;
	
    public ActivityLaunchClickListener(WeShopDetailPageView view)
    {
        this.view = view;
    }

    public void onClick(View v) {
        ActionLauncher.launch(WeShopDetailPageView.getActivity(view), WeShopDetailPageView.getDetail(view).moreAction, null);
    }
}
