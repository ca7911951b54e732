/*
 * Puts a padded TextView in place of the base content, sets the title bar and starts an
 * AccountInfoLoadTask on this screen; getInfoText gives outside classes that view.
 */
package cn.ralrotra.client3088934;

import android.os.Bundle;
import android.widget.TextView;

import unnamed.AccountInfoLoadTask;

/**
 * Shows the logged-in user's details as the server has them.
 */
public class UserInfoActivity extends BaseActivity {

    private TextView infoText;

    public static TextView getInfoText(UserInfoActivity activity) {
        return activity.infoText;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        contentLayout.removeAllViews();
        infoText = new TextView(this);
        infoText.setPadding(16, 16, 16, 16);
        contentLayout.addView(infoText);
        setTitleBar(getString(R.string.title_userinfo), null);
        // Started after infoText exists, so the view is there before the task runs.
        new AccountInfoLoadTask(this).execute();
    }
}
