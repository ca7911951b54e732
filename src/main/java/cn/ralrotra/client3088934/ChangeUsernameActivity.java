/*
 * Shows the change-username screen by replacing BaseActivity's content with a ChangeUsernameView;
 * the Handler is created with the activity on the main thread and exposed through getHandler.
 */
package cn.ralrotra.client3088934;

import android.os.Bundle;
import android.os.Handler;

import unnamed.ChangeUsernameView;

public class ChangeUsernameActivity extends BaseActivity {
	private Handler handler = new Handler();

	public static Handler getHandler(ChangeUsernameActivity activity) {
		return activity.handler;
	}

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        contentLayout.removeAllViews();
        ChangeUsernameView rootView=new ChangeUsernameView(this,this);
        contentLayout.addView(rootView);
    }
}
