/*
 * Background task that sends the old and new passwords to the server's passport endpoint and posts
 * the server's message back through the activity's handler. On success it blanks the stored
 * password and closes the activity; an exception is posted as an error runnable instead.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import cn.ralrotra.client3088934.ChangePasswordActivity;

import java.net.URLEncoder;

final class ChangePasswordRequest implements Runnable {

	final ChangePasswordClickListener owner;
	
	ChangePasswordRequest(ChangePasswordClickListener owner) {
		this.owner = owner;
	}
	
	public final void run() {
		try {
			String oldPassword = owner.oldPasswordField.getText().toString();
			String newPassword = owner.newPasswordField.getText().toString();
			ChangePasswordActivity activity = owner.owner.activity;
	        String url = UrlBuilder.getServerUrl(activity, "") + "/passport/UserPswEdit." + UrlBuilder.extension
					+ "?OldPassWord=" + URLEncoder.encode(oldPassword)
					+ "&NewPassWord=" + URLEncoder.encode(newPassword)
					+ UrlBuilder.getCommonParams(activity);
	        ResultResponse response = new ResultResponse(HttpClient.request(activity, url, 0, false, true));
	        // run executes on a worker thread, so anything shown to the user goes through the
	        // activity's handler.
	        ChangePasswordActivity.getHandler(owner.owner.activity).post(new PasswordMessageRunnable(this, response.result.message));
	        
	        // 修改密码成功，则退出登录
	        if (response.result.success) {
	        	// Only the password entry in the login preferences is blanked; other entries there
	        	// are left as they are.
	        	SharedPreferences.Editor editor = activity.getSharedPreferences("login", Context.MODE_PRIVATE).edit();
				editor.putString("password", "");
				editor.commit();
				activity.finish();
	        }
		}
		
		 catch (Exception ex) {
		   	ChangePasswordActivity.getHandler(owner.owner.activity).post(new PasswordErrorRunnable(this, ex));
		 }
	}
}
