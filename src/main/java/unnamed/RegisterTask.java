/*
 * Registers the device automatically on a background thread, then stores the issued login back on
 * the UI thread. doInBackground fetches the registration response and records success and the
 * message. On success, onPostExecute publishes the login string and may show the new credentials.
 * It then saves them to the "login" preferences and notifies main. Whatever the outcome, it counts
 * down main's shared latch exactly once, releasing code waiting on it.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;

import cn.ralrotra.client3088934.R;
import cn.ralrotra.client3088934.main;

public final class RegisterTask extends AsyncTask {

    Context context;
    RegisterResult result;
    private String title;
    private boolean success = false;

    public RegisterTask(Context context) {
        this.context = context;
    }

    protected final Object doInBackground(Object[] params) {
        try {
            // The URL is the server base plus "/passport/UserRegAuto.", the configured extension,
            // DevName set to the app name, and then the device query string.
            String url = (new StringBuilder()).append(UrlBuilder.getServerUrl(context, "")).append("/passport/UserRegAuto.").append(UrlBuilder.extension).append("?DevName=").append(context.getString(R.string.app_name)).append(UrlBuilder.getDeviceQuery(context)).toString();
            result = new RegisterResult(HttpClient.fetchString(context, url, 0, false, true));
            success = result.result.success;
            title = result.result.message;
        } catch (Exception e) {
            // Any failure, including a network error before result is assigned, leaves success
            // false and result possibly null.
            e.printStackTrace();
        }
        return success;
    }

    protected final void onPostExecute(Object value) {
        if (success) {
            UrlBuilder.loginString = result.loginString;
            String password = result.password;
            // The credentials dialog appears only when the activitycode string resource is empty;
            // the login is saved either way.
            if (context.getString(R.string.activitycode).equals("")) {
                new AlertDialog.Builder(context)
                        .setIcon(R.drawable.icon)
                        .setTitle(title)
                        .setMessage(context.getString(R.string.firstregref) + "\uff1a\n\n" + context.getString(R.string.username) + "\uff1a" + result.username + context.getString(R.string.password) + "\uff1a" + password
                                + "\n\n" + context.getString(R.string.firstregtips))
                        .show();
            }

            SharedPreferences.Editor editor = context.getSharedPreferences("login", Context.MODE_PRIVATE).edit();
            editor.putString("loginstr", result.loginString);
            editor.putString("username", result.username);
            editor.putString("password", password);
            // commit writes synchronously, so the credentials are stored before registration
            // success is announced.
            editor.commit();
            main.isRegistered = true;
            ApiClient.log("reg success");
            main.onRegisterSuccess(context);
            // Counts down the shared startup latch; a failed registration releases it below.
            main.getLatch().countDown();
            ApiClient.logDebug("AppDebug", "latch.countDown()");
        } else if (result != null) {
            main.getRootView().post(new RegisterFailedRunnable(this));
        }
        if (!success) {
            // the start goes on without a login
            main.getLatch().countDown();
        }
        super.onPostExecute(value);
    }
}
