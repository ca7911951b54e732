package unnamed;

import cn.ralrotra.client3088934.view.WeShopPersonalCenterView;

/**
 * UI-thread update applied after personal info loads successfully.
 */
final class PersonalCenterUpdater
    implements Runnable
{

    PersonalCenterUpdater(PersonalCenterLoader personalcenterloader, PersonalInfoResult personalinforesult)
    {
        loader = personalcenterloader;
        info = personalinforesult;
    }

    public final void run()
    {
        // Marks the session signed in before the count text is built from it.
        WeShopPersonalCenterView.getSession(loader.centerView).signedIn = true;
        // The text shows the count with this sign-in, which the session keeps.
        WeShopPersonalCenterView.getSignInCountView(loader.centerView).setText(WeShopPersonalCenterView.getHostContext(loader.centerView).getResources().getString(0x7f070191) + " " + ++WeShopPersonalCenterView.getSession(loader.centerView).signInCount);
        WeShopPersonalCenterView.getSignInStatusView(loader.centerView).setText(WeShopPersonalCenterView.getHostContext(loader.centerView).getResources().getString(0x7f070193));
        // Earlier sign-in data is kept when the response carries none.
        if (info.data != null)
        {
            WeShopPersonalCenterView.getSession(loader.centerView).signInData = info.data;
        }
    }

    private PersonalCenterLoader loader;
    private PersonalInfoResult info;
}
