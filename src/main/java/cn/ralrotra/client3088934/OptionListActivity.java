package cn.ralrotra.client3088934;

import android.app.Activity;
import android.os.Bundle;

/**
 * The options list ("other services").
 */
public class OptionListActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MyApplication.sessionManager.register(this);
    }
}
