package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.ralrotra.client3088934.MyApplication;
import cn.ralrotra.client3088934.OptionListActivity;
import cn.ralrotra.client3088934.R;

/**
 * The options: local settings, update check, the account (log in, or manage it when logged in),
 * log out and exit. "HideAccount" leaves out the account and log out.
 */
public final class OptionListView extends LinearLayout {

    public final OptionListActivity activity;
    private TextView accountText;

    public OptionListView(OptionListActivity activity, Context context, boolean hideAccount) {
        super(context);
        this.activity = activity;
        // Rows appear top to bottom in the order they are added below.
        setOrientation(VERTICAL);
        addOption(R.string.local_settings, new OpenSettingsClickListener(new SettingsHolder(activity)));
        addOption(R.string.update_check, new UpdateCheckOptionClickListener(this));
        if (!hideAccount) {
            // With the account hidden, accountText stays null, and showAccount skips it.
            accountText = addOption(R.string.login, new AccountOptionClickListener(this));
            addOption(R.string.logout, new LogoutOptionClickListener(this));
        }
        addOption(R.string.exit, new ExitOptionClickListener(this));
        // Runs only once all rows exist. The row text does not follow later login changes unless
        // showAccount is called again.
        showAccount();
    }

    private TextView addOption(int title, View.OnClickListener listener) {
        // The option_item layout's root must be a TextView, or the cast throws. It is inflated
        // without a parent and added below.
        TextView row = (TextView) inflate(getContext(), R.layout.option_item, null);
        row.setText(title);
        row.setOnClickListener(listener);
        addView(row);
        return row;
    }

    /** The user's name, from the last login. */
    String getUsername() {
        // Gives "" when no username was saved.
        return activity.getSharedPreferences("login", Context.MODE_PRIVATE).getString("username", "");
    }

    /** The account row: the logged-in user, or the login. */
    public void showAccount() {
        if (accountText != null) {
            // With username "user1", the row reads manage_account + " (user1)".
            accountText.setText(MyApplication.isLoggedIn
                    ? activity.getString(R.string.manage_account) + " (" + getUsername() + ")"
                    : activity.getString(R.string.login));
        }
    }
}
