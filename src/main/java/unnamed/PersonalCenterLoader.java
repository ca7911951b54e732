package unnamed;

import cn.ralrotra.client3088934.view.WeShopPersonalCenterView;

/**
 * Background task that loads personal info for the signed-in user and hands success to the UI
 * thread.
 */
public final class PersonalCenterLoader
    implements Runnable
{

    public PersonalCenterLoader(WeShopPersonalCenterView weshoppersonalcenterview)
    {
        centerView = weshoppersonalcenterview;
    }

    public final void run()
    {
        try
        {
            // Reads the user id from the session, so a session without a user fails inside the
            // try.
            PersonalInfoResult personalinforesult = ApiClient.loadPersonalInfo(WeShopPersonalCenterView.getHostContext(centerView), WeShopPersonalCenterView.getSession(centerView).user.userId);
            if (personalinforesult.status.success)
            {
                // Widgets are touched only through the UI handler, never from this thread.
                WeShopPersonalCenterView.getUiHandler(centerView).post(new PersonalCenterUpdater(this, personalinforesult));
            }
        }
        catch (Exception exception)
        {
            // Failures are only logged; the screen stays as it was.
            exception.printStackTrace();
        }
    }

    final WeShopPersonalCenterView centerView;
}
