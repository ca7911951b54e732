/*
 * Background login that builds the passport login URL from the encoded username and password plus
 * the common parameters, then sends it. On failure it posts the response to the UI handler. On
 * success it keeps the returned login string in UrlBuilder and in the login preferences along with
 * the username, blanks the password, sets result OK and finishes the activity. Exceptions are
 * posted as an error runnable.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import cn.ralrotra.client3088934.LoginActivity;

import java.net.URLEncoder;

final class LoginRequest implements Runnable {

	private String username;
	private String password;
	final LoginClickListener owner;
	
	LoginRequest(LoginClickListener owner, String username, String password) {
		this.owner = owner;
		this.username = username;
		this.password = password;
	}
	
	public final void run() {
		try {	
	        LoginActivity activity = owner.owner.activity;
	        String url = UrlBuilder.getServerUrl(activity, "") + "/passport/UserLogin." + UrlBuilder.extension + "?u="
					+ URLEncoder.encode(username) + "&p=" + URLEncoder.encode(password)
					+ UrlBuilder.getCommonParams(activity);
			LoginResponse response = new LoginResponse(HttpClient.request(activity, url, 0, false, true));

			// The failure path posts to the handler because this code runs off the UI thread.
			if (!response.result.success) {
				LoginActivity.getHandler(owner.owner.activity).post(new LoginFailedRunnable(this, response));
				return;
			}
			else {
				// The login string is held both in a static field of UrlBuilder and in the login
				// preferences.
				UrlBuilder.loginString = response.loginString;
				SharedPreferences.Editor editor = activity.getSharedPreferences("login", Context.MODE_PRIVATE).edit();
				editor.putString("loginstr", response.loginString);
				editor.putString("username", username);
				// 不保存密码
				editor.putString("password", "");
				editor.commit();	
				activity.setResult(Activity.RESULT_OK);
				activity.finish();
			}
		}
		 catch (Exception ex) {
		   	LoginActivity.getHandler(owner.owner.activity).post(new LoginErrorRunnable(this, ex));
		 }
		}
}
