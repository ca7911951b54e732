/*
 * Lists a loaded result's items in a ListView that fills this vertical view. bind builds the list
 * and gives its adapter this view, the activity and the items. getListView returns null until bind
 * has run.
 */
package cn.ralrotra.client3088934.view;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.ListView;

import cn.ralrotra.client3088934.BaseActivity;

import unnamed.FriendDynamicAdapter;
import unnamed.FriendDynamicResult;

/**
 * What the user's friends did lately (WeShop), newest first.
 */
public class WeShopFriendDynamicView extends LinearLayout {

    private ListView listView;

    public WeShopFriendDynamicView(Context context) {
        super(context);
        setOrientation(VERTICAL);
    }

    /**
     * Shows the entries that were loaded.
     */
    public void bind(BaseActivity activity, FriendDynamicResult result) {
        listView = new ListView(activity);
        // The adapter takes result.items as it is, so the rows follow the order the result gives.
        listView.setAdapter(new FriendDynamicAdapter(this, activity, result.items));
        addView(listView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public static ListView getListView(WeShopFriendDynamicView view) {
        return view.listView;
    }
}
