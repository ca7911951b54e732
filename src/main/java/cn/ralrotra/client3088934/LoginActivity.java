package cn.ralrotra.client3088934;

import android.os.Bundle;
import android.view.View;

import unnamed.LoginView;

/**
 * Hosts LoginView (user name and password). The handler lets the login post back to the UI
 * thread; a login that succeeds ends with RESULT_OK.
 */
public class LoginActivity extends BaseActivity {

    private View handler;

    public static View getHandler(LoginActivity activity) {
        return activity.handler;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The base layout's own content is cleared first, so the login view is the only child.
        contentLayout.removeAllViews();
        LoginView rootView = new LoginView(this, this);
        contentLayout.addView(rootView);
        // The login view itself is what getHandler gives out.
        handler = rootView;
    }
}
