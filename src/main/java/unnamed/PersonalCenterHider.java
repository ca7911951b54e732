/*
 * Hides the personal center's loading view when run, so it should run on the thread that owns that
 * view.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3088934.view.WeShopPersonalCenterView;

public final class PersonalCenterHider
    implements Runnable
{

    public PersonalCenterHider(WeShopPersonalCenterView view)
    {
        centerView = view;
    }

    public final void run()
    {
        // GONE, so the view also stops taking layout space.
        WeShopPersonalCenterView.getLoadingView(centerView).setVisibility(View.GONE);
    }

    private WeShopPersonalCenterView centerView;
}
