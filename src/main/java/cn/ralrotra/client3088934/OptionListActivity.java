package cn.ralrotra.client3088934;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import unnamed.LoadingDialog;
import unnamed.OptionListView;

/**
 * The options list ("other services"): settings, update check, account, log out and exit.
 * Started with "HideAccount" it leaves out the account; started from the user info with
 * "isFromUserInfo", a logout tells that screen so in its result.
 */
public class OptionListActivity extends BaseActivity {

    /**
     * Request code of the login screen; only its OK result marks the user as logged in.
     */
    public static final int REQUEST_LOGIN = 1;

    /** Posts the background work's results to the screen. */
    public View handler;
    public boolean fromUserInfo;
    private Dialog progressDialog;
    private OptionListView optionListView;

    public static Dialog getProgressDialog(OptionListActivity activity) {
        return activity.progressDialog;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        fromUserInfo = getIntent().getBooleanExtra("isFromUserInfo", false);
        progressDialog = LoadingDialog.create(this);
        contentLayout.removeAllViews();
        optionListView = new OptionListView(this, this, getIntent().getBooleanExtra("HideAccount", false));
        contentLayout.addView(optionListView);
        handler = optionListView;
        setTitleBar(getString(R.string.otherservice), null);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to this screen, not only on creation, so the account part follows
        // changes made elsewhere.
        optionListView.showAccount();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_LOGIN && resultCode == Activity.RESULT_OK) {
            // A cancelled or failed login leaves the flag as it was.
            MyApplication.isLoggedIn = true;
        }
    }
}
