/*
 * Builds the account management screen by inflating the user info layout and storing its list view
 * in the activity. It fills the list with four localized row labels through a simple ArrayAdapter,
 * attaches the row click listener and sets the title bar.
 */
package unnamed;

import android.content.Context;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;

import cn.ralrotra.client3088934.ManageAccountActivity;
import cn.ralrotra.client3088934.R;

public final class ManageAccountView extends RelativeLayout {
	
	final ManageAccountActivity activity;
	
	public ManageAccountView(ManageAccountActivity activity, Context context) {
		super(context);
		this.activity = activity;
		inflate(context, R.layout.user_info, this);
		
        // Stored on the activity rather than locally, so the activity holds the list after
        // construction.
        activity.accountListView = (ListView) findViewById(R.id.lstUserInfo);
        activity.accountListView.setDividerHeight(1);
        // Row order fixes the positions the click listener switches on: 0 is username, 1 password,
        // 2 login and 3 user info.
        String[] items = {
        		activity.getString(R.string.username_change),
        		activity.getString(R.string.password_change),
        		activity.getString(R.string.login),
        		activity.getString(R.string.title_userinfo)
        };
        activity.accountListView.setAdapter(new ArrayAdapter(activity,
                             android.R.layout.simple_list_item_1,
                             items));
        activity.accountListView.setOnItemClickListener(new ManageAccountItemClickListener(this, activity));
        activity.setTitleBar(getResources().getString(R.string.manage_account), null);            
	}
}
