package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client3088934.AlarmAlert;

/**
 * View on the push dialog: opens the pushed content as an action, then closes the alert.
 */
public final class AlarmOpenListener implements DialogInterface.OnClickListener {

    private AlarmAlert activity;
    private PushMessage message;

    public AlarmOpenListener(AlarmAlert activity, PushMessage message) {
        this.activity = activity;
        this.message = message;
    }

    public final void onClick(DialogInterface dialog, int which) {
        // A new item, so ContentID's fallback to actionId does not apply and contentId stays 0.
        ActionItem item = new ActionItem();
        item.name = message.newContent;
        item.title = message.newContent;
        // the pushed content opens as content does (action type 10), by its id
        item.actionType = 10;
        item.type = message.zhuiType;
        // The pushed id serves as both zid and actionId.
        item.zid = message.zhuiId;
        item.actionId = message.zhuiId;
        item.sourceId = String.valueOf(message.scid);
        // The launch uses the activity as its context, so it runs before finish().
        ActionLauncher.launch(activity, item, null);
        dialog.dismiss();
        activity.finish();
    }
}
