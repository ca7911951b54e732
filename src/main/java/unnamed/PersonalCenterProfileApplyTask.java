/*
 * Fills the personal center's profile from the server's Data object on the UI thread: level text,
 * points text, sign-in count and sign-in status. It also writes the count and the signed flag into
 * the view's session, which the sign-in button checks before starting a sign-in.
 */
package unnamed;

import org.json.JSONObject;

import cn.ralrotra.client3088934.R;
import cn.ralrotra.client3088934.view.WeShopPersonalCenterView;

/**
 * The user's details are in: the profile shows their level, points and days signed in.
 */
final class PersonalCenterProfileApplyTask implements Runnable {

    private PersonalCenterProfileLoadTask loadTask;
    private PersonalInfoResult info;

    PersonalCenterProfileApplyTask(PersonalCenterProfileLoadTask loadTask, PersonalInfoResult info) {
        this.loadTask = loadTask;
        this.info = info;
    }

    @Override
    public void run() {
        JSONObject data = (JSONObject) info.data;
        WeShopPersonalCenterView.getLevelText(loadTask.view).setText(data.optString("Level"));
        // Every "#" in the personal_points text is replaced by Points, so a Points of "120" puts
        // 120 where the sign stands.
        WeShopPersonalCenterView.getPointsText(loadTask.view).setText(WeShopPersonalCenterView.getHostContext(loadTask.view).getString(R.string.personal_points)
                .replace("#", data.optString("Points")));
        PersonalCenterSession session = WeShopPersonalCenterView.getSession(loadTask.view);
        // Missing keys read as 0 and false, so the button then offers signing in.
        session.signInCount = data.optInt("SignInCount");
        session.signedIn = data.optBoolean("SignedIn");
        WeShopPersonalCenterView.getSignInCountView(loadTask.view).setText(WeShopPersonalCenterView.getHostContext(loadTask.view)
                .getString(R.string.total_count_label) + " " + session.signInCount);
        WeShopPersonalCenterView.getSignInStatusView(loadTask.view).setText(session.signedIn ? R.string.status_done
                : R.string.personal_sign_in);
    }
}
