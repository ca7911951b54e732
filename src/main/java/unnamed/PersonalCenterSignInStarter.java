package unnamed;

import cn.ralrotra.client3088934.view.WeShopPersonalCenterView;

/**
 * Runnable that asks the personal center view to sign the user in for the day.
 */
public final class PersonalCenterSignInStarter
    implements Runnable
{

    /**
     * Keeps only the view, and a new starter is made for each tap.
     */
    public PersonalCenterSignInStarter(WeShopPersonalCenterView view)
    {
        centerView = view;
    }

    /**
     * No state of its own; everything is done by the view's sign-in.
     */
    public final void run()
    {
        WeShopPersonalCenterView.signIn(centerView);
    }

    private WeShopPersonalCenterView centerView;
}
