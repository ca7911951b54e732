package unnamed;

import cn.ralrotra.client3088934.component.MySendMessage;
import cn.ralrotra.client3088934.view.WeShopMessageHistroyListView;

/**
 * Sends what the messages screen's box holds to the user it was opened for.
 */
public final class MessageSendListener implements SendListener {

    private WeShopMessageHistroyListView view;
    private MySendMessage sendBox;
    private String toUid;

    public MessageSendListener(WeShopMessageHistroyListView view, MySendMessage sendBox, String toUid) {
        this.view = view;
        this.sendBox = sendBox;
        this.toUid = toUid;
    }

    public final void onSend() {
        // Each tap builds a new task, and that task reads the box's text when it is built. Later
        // edits do not change what is sent.
        new MessageSendTask(view, MySendMessage.getInputView(sendBox), toUid).execute();
    }
}
