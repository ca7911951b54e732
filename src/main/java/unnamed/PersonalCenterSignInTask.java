package unnamed;

import cn.ralrotra.client3088934.view.WeShopPersonalCenterView;

/**
 * Background task that signs the user in for the day (the personal info with SignIn=1) and hands
 * success to the UI thread.
 */
public final class PersonalCenterSignInTask
    implements Runnable
{

    public PersonalCenterSignInTask(WeShopPersonalCenterView view)
    {
        centerView = view;
    }

    public final void run()
    {
        try
        {
            // Reads the user id from the session, so a session without a user fails inside the
            // try.
            PersonalInfoResult result = ApiClient.loadPersonalInfo(WeShopPersonalCenterView.getHostContext(centerView), WeShopPersonalCenterView.getSession(centerView).user.userId);
            // A status without success posts nothing, so the screen neither changes nor shows a
            // message.
            if (result.status.success)
            {
                // Widgets are touched only through the UI handler, never from this thread.
                WeShopPersonalCenterView.getHandler(centerView).post(new PersonalCenterSignInApplyTask(this, result));
            }
        }
        catch (Exception exception)
        {
            // Failures are only logged; the screen stays as it was.
            exception.printStackTrace();
        }
    }

    /**
     * Package-visible so that the apply task can reach the view it updates.
     */
    final WeShopPersonalCenterView centerView;
}
