package cn.ralrotra.client3088934.view;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.SimpleAdapter;

import cn.ralrotra.client3088934.BaseActivity;
import cn.ralrotra.client3088934.component.MySendMessage;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import unnamed.ActionItem;
import unnamed.ActionLauncher;
import unnamed.HistoryLoader;
import unnamed.MessageEntry;
import unnamed.MessageHistoryResult;
import unnamed.MessageSendListener;

/**
 * The messages the user got (the menu's messages, type 250), newest first: who from, the text,
 * when; opened for a user (actionType 240), with a box to send that user one.
 */
public class WeShopMessageHistroyListView extends LinearLayout {

    private BaseActivity activity;
    private ListView listView;

    public WeShopMessageHistroyListView(Context context) {
        super(context);
        setOrientation(VERTICAL);
    }

    public void bind(BaseActivity activity, ActionItem item) {
        this.activity = activity;
        listView = new ListView(activity);
        // Height 0 with weight 1: the list takes what the send box below it leaves.
        addView(listView, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
        // opened for a user ("&toUID=N", a message to the seller): a box to send one
        Matcher toUid = Pattern.compile("toUID=(\\w+)").matcher(item.params + "&" + item.actionParam);
        if (toUid.find()) {
            MySendMessage sendBox = new MySendMessage(activity);
            sendBox.setSendListener(new MessageSendListener(this, sendBox, toUid.group(1)));
            // Added after the list, so the box sits below it.
            addView(sendBox, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
        new HistoryLoader(this).loadHistory();
    }

    /**
     * The messages loaded, or the failure: the server's message, else the given one.
     */
    public void showHistory(MessageHistoryResult result, String error) {
        // A null result means the load itself failed, so the caller's error is shown. Otherwise
        // the server's own message is shown.
        if (result == null || !result.status.success) {
            ActionLauncher.showError(activity, result == null ? error : result.status.message, null);
            return;
        }
        ArrayList rows = new ArrayList();
        for (MessageEntry message : result.messages) {
            Map row = new HashMap();
            row.put("text", message.from + ": " + message.content);
            row.put("time", message.time);
            rows.add(row);
        }
        // Each result builds a new adapter over new rows, replacing the list's contents.
        listView.setAdapter(new SimpleAdapter(activity, rows, android.R.layout.simple_list_item_2,
                new String[] {"text", "time"}, new int[] {android.R.id.text1, android.R.id.text2}));
    }

    public static ListView getListView(WeShopMessageHistroyListView view) {
        return view.listView;
    }
}
