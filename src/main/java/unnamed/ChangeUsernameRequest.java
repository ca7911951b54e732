/*
 * Runs off the UI thread to rename the logged-in user on the server, then reports back through the
 * activity's handler. It reads the two trimmed names and builds a GET URL with URL-encoded
 * parameters. It posts the server's message to the UI thread. On success it stores the new name in
 * the "login" preferences and closes the activity; any exception instead posts the network-failure
 * string.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import cn.ralrotra.client3088934.ChangeUsernameActivity;
import cn.ralrotra.client3088934.R;

import java.net.URLEncoder;

/**
 * Asks the server to rename the logged-in user; shows its answer, and on success keeps the new
 * name and closes the screen.
 */
final class ChangeUsernameRequest implements Runnable {

    final ChangeUsernameClickListener owner;

    ChangeUsernameRequest(ChangeUsernameClickListener owner) {
        this.owner = owner;
    }

    /**
     * Runs on the thread that ChangeUsernameClickListener starts, so the network call never blocks
     * the UI.
     */
    public final void run() {
        ChangeUsernameActivity activity = owner.owner.activity;
        try {
            // Trimming drops spaces typed around either name before they are sent or saved.
            String oldName = owner.oldNameField.getText().toString().trim();
            String newName = owner.newNameField.getText().toString().trim();
            // Each name is URL-encoded as UTF-8, so spaces or '&' in a name cannot break the query
            // string.
            String url = UrlBuilder.getServerUrl(activity, "") + "/passport/UserNameEdit." + UrlBuilder.extension
                    + "?OldUserName=" + URLEncoder.encode(oldName, "UTF-8")
                    + "&NewUserName=" + URLEncoder.encode(newName, "UTF-8")
                    + UrlBuilder.getCommonParams(activity);
            ResultResponse response = new ResultResponse(HttpClient.request(activity, url, 0, false, true));
            // The message is posted whether or not the rename succeeded, so the user always sees
            // the server's answer.
            ChangeUsernameActivity.getHandler(activity).post(new UsernameMessageRunnable(this, response.result.message));
            if (response.result.success) {
                // Only a successful rename replaces the stored username; commit() writes it before
                // the screen is closed.
                SharedPreferences.Editor editor = activity.getSharedPreferences("login", Context.MODE_PRIVATE).edit();
                editor.putString("username", newName);
                editor.commit();
                activity.finish();
            }
        } catch (Exception e) {
            // Any failure, including a malformed response or an encoding error, shows only the
            // generic network-failure text.
            ChangeUsernameActivity.getHandler(activity).post(
                    new UsernameMessageRunnable(this, activity.getString(R.string.FailNetWork)));
        }
    }
}
