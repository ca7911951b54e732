/*
 * Shows the change-password screen by replacing BaseActivity's content with a ChangePasswordView;
 * the Handler is created with the activity on the main thread and exposed through getHandler.
 */
package cn.ralrotra.client3088934;

import android.os.Bundle;
import android.os.Handler;

import unnamed.ChangePasswordView;

public class ChangePasswordActivity extends BaseActivity {
	private Handler handler = new Handler();

	public static Handler getHandler(ChangePasswordActivity activity) {
		return activity.handler;
	}

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        contentLayout.removeAllViews();
        ChangePasswordView rootView=new ChangePasswordView(this,this);
        contentLayout.addView(rootView);
    }
}
