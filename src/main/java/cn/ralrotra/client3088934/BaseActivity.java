package cn.ralrotra.client3088934;

import android.app.Activity;
import android.os.Bundle;

import unnamed.ActionItem;

/**
 * The screen an action opens, titled with the action's name.
 */
public class BaseActivity extends Activity {

    public ActionItem actionItem;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MyApplication.sessionManager.register(this);
        actionItem = (ActionItem) getIntent().getSerializableExtra("ActionItem");
        setTitle(actionItem.name);
    }
}
