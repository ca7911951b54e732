/*
 * Marks today signed once the server accepts a sign-in: it sets the session flag, shows one more
 * day in the count with the done status, and keeps the server's Data when one came back.
 */
package unnamed;

import cn.ralrotra.client3088934.R;
import cn.ralrotra.client3088934.view.WeShopPersonalCenterView;

/**
 * UI-thread update applied after the day's sign-in succeeds.
 */
final class PersonalCenterSignInApplyTask
    implements Runnable
{

    PersonalCenterSignInApplyTask(PersonalCenterSignInTask task, PersonalInfoResult result)
    {
        this.task = task;
        info = result;
    }

    public final void run()
    {
        // Once the flag is set, the sign-in button's listener starts no further sign-in.
        WeShopPersonalCenterView.getSession(task.centerView).signedIn = true;
        // The text shows the count with this sign-in, which the session keeps.
        WeShopPersonalCenterView.getSignInCountView(task.centerView).setText(WeShopPersonalCenterView.getHostContext(task.centerView).getResources().getString(R.string.total_count_label) + " " + ++WeShopPersonalCenterView.getSession(task.centerView).signInCount);
        WeShopPersonalCenterView.getSignInStatusView(task.centerView).setText(WeShopPersonalCenterView.getHostContext(task.centerView).getResources().getString(R.string.status_done));
        // Without Data, the session's earlier signInData stays.
        if (info.data != null)
        {
            WeShopPersonalCenterView.getSession(task.centerView).signInData = info.data;
        }
    }

    private PersonalCenterSignInTask task;
    private PersonalInfoResult info;
}
