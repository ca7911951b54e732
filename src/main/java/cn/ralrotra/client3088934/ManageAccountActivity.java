package cn.ralrotra.client3088934;

import android.os.Bundle;
import android.widget.ListView;

import unnamed.ManageAccountView;

/**
 * Hosts ManageAccountView: change user name, change password, log in, user info.
 */
public class ManageAccountActivity extends BaseActivity {

    public ListView accountListView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Whatever the base layout put in the content area is cleared first, so this view stands
        // alone.
        contentLayout.removeAllViews();
        contentLayout.addView(new ManageAccountView(this, this));
    }
}
