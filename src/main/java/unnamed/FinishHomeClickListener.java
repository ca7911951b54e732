/*
 * Returns from the finish view to the main activity.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.ralrotra.client3088934.main;
import cn.ralrotra.client3088934.view.WeShopFinishView;

public final class FinishHomeClickListener
  implements View.OnClickListener
{
	private WeShopFinishView view;
	
    public FinishHomeClickListener(WeShopFinishView view)
    {
        this.view = view;
    }

    public void onClick(View v)
    {
        Intent intent = new Intent(WeShopFinishView.getActivity(view), main.class);
        // CLEAR_TOP together with SINGLE_TOP finishes any activities above an existing main
        // instance and hands it this intent through onNewIntent instead of recreating it.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        WeShopFinishView.getActivity(view).startActivity(intent);
    }
}
