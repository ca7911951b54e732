/*
 * Fetches the logged-in user's details on a background thread and writes them to
 * UserInfoActivity's info text on the UI thread. doInBackground makes a GET to passport/UserInfo
 * with the common parameters. onPostExecute shows the network failure text when nothing came back,
 * the server's status message when the reply has no UserInfo, and otherwise the user name and
 * phone on two lines.
 */
package unnamed;

import android.os.AsyncTask;
import android.widget.TextView;

import cn.ralrotra.client3088934.R;
import cn.ralrotra.client3088934.UserInfoActivity;

import org.json.JSONObject;

/**
 * Loads the logged-in user's details for UserInfoActivity; shows them, or the server's message.
 */
public final class AccountInfoLoadTask extends AsyncTask {

    private UserInfoActivity activity;

    public AccountInfoLoadTask(UserInfoActivity activity) {
        this.activity = activity;
    }

    /**
     * Any exception is printed and turned into null, which onPostExecute shows as a network
     * failure.
     */
    protected final Object doInBackground(Object[] params) {
        try {
            return HttpClient.get(activity, UrlBuilder.getServerUrl(activity, "") + "/passport/UserInfo."
                    + UrlBuilder.extension + "?" + UrlBuilder.getCommonParams(activity), 0, false, false);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    protected final void onPostExecute(Object result) {
        JSONObject json = (JSONObject) result;
        TextView infoText = UserInfoActivity.getInfoText(activity);
        if (json == null) {
            infoText.setText(R.string.FailNetWork);
        } else if (json.optJSONObject("UserInfo") == null) {
            // When UserInfo is absent, the reply must carry a StatusInfo object, or this line
            // throws.
            infoText.setText(json.optJSONObject("StatusInfo").optString("Message"));
        } else {
            JSONObject user = json.optJSONObject("UserInfo");
            // Example layout: the user name label, ": ", the name, a new line, then the phone
            // label followed directly by the phone number.
            infoText.setText(activity.getString(R.string.username) + ": " + user.optString("UserName") + "\n"
                    + activity.getString(R.string.userinfo_phone) + user.optString("Phone"));
        }
    }
}
