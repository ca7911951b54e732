package unnamed;

import cn.ralrotra.client3088934.view.WeShopPersonalCenterView;

/**
 * Runnable that asks the personal center view to refresh its info.
 */
public final class PersonalCenterRefresher
    implements Runnable
{

    public PersonalCenterRefresher(WeShopPersonalCenterView weshoppersonalcenterview)
    {
        centerView = weshoppersonalcenterview;
    }

    /**
     * No state of its own; everything is done by the view's refresh.
     */
    public final void run()
    {
        WeShopPersonalCenterView.refreshInfo(centerView);
    }

    private WeShopPersonalCenterView centerView;
}
