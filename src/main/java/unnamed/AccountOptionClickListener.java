package unnamed;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;

import cn.ralrotra.client3088934.LoginActivity;
import cn.ralrotra.client3088934.MyApplication;
import cn.ralrotra.client3088934.OptionListActivity;
import cn.ralrotra.client3088934.R;

/**
 * The account option: logged in, it shows who and offers to manage the account; otherwise it
 * opens the login, whose result the option list takes.
 */
final class AccountOptionClickListener implements View.OnClickListener {

    final OptionListView host;

    AccountOptionClickListener(OptionListView host) {
        this.host = host;
    }

    public final void onClick(View v) {
        // The login state is read at the moment of the click.
        if (MyApplication.isLoggedIn) {
            new AlertDialog.Builder(host.activity).setTitle(R.string.manage_account)
                    .setMessage(host.activity.getString(R.string.logged_in_as) + host.getUsername())
                    .setPositiveButton(R.string.manage_account, new OpenAccountClickListener(this))
                    .setNegativeButton(R.string.cancel, null).show();
        } else {
            Intent intent = new Intent(host.activity, LoginActivity.class);
            // The login is told it was opened with the isExtends flag.
            intent.putExtra("isExtends", true);
            // The login's result comes back to the option list's activity under REQUEST_LOGIN.
            host.activity.startActivityForResult(intent, OptionListActivity.REQUEST_LOGIN);
        }
    }
}
