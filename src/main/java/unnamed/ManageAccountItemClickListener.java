/*
 * Opens one account screen per tapped list row, mapping positions 0 to 3 to username change,
 * password change, login and user info. The intent carries isExtends set to true.
 */
package unnamed;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import cn.ralrotra.client3088934.ChangePasswordActivity;
import cn.ralrotra.client3088934.ChangeUsernameActivity;
import cn.ralrotra.client3088934.LoginActivity;
import cn.ralrotra.client3088934.ManageAccountActivity;
import cn.ralrotra.client3088934.UserInfoActivity;

final class ManageAccountItemClickListener implements AdapterView.OnItemClickListener {
	
	private ManageAccountView owner;
	
	ManageAccountItemClickListener(ManageAccountView owner, ManageAccountActivity activity) {
		this.owner = owner;
	}
	
	@Override
	public final void onItemClick(AdapterView parent, View view, int position, long id) {
        Intent intent = new Intent();
        // These cases must follow the row order built in ManageAccountView. For example, position
        // 1 is the password change row and opens ChangePasswordActivity.
        switch (position) {
	        case 0:
	            intent.setClass(owner.activity, ChangeUsernameActivity.class);
	            break;
	        case 1:
	            intent.setClass(owner.activity, ChangePasswordActivity.class);	            
	            break;
	        case 2:
	            intent.setClass(owner.activity, LoginActivity.class);
	            break;
	        case 3:
	            intent.setClass(owner.activity, UserInfoActivity.class);
	            break;
        }
        intent.putExtra("isExtends", true);
        owner.activity.startActivity(intent);
    }
}
