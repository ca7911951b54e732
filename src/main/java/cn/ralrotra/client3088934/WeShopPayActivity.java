package cn.ralrotra.client3088934;

import android.os.Bundle;

import unnamed.ActionItem;

/**
 * Pays for the shop's orders just made: the intent's trade ids ("TIDs", or one "TID") and the
 * ways to pay ("PayTypeList"). Paid, it closes with result 10009.
 */
public class WeShopPayActivity extends PaylistActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        ActionItem item = new ActionItem();
        item.sourceId = getIntent().hasExtra("TIDs") ? getIntent().getStringExtra("TIDs") : getIntent().getStringExtra("TID");
        item.uiControl = 10009;
        // This must come before super.onCreate, which reads "ActionItem" from the intent.
        getIntent().putExtra("ActionItem", item);
        super.onCreate(savedInstanceState);
    }
}
