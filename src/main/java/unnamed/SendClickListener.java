/*
 * Calls the send box's send listener on click, then hides the soft keyboard for its input view.
 * With no listener set nothing happens, and the keyboard stays up.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3088934.component.MySendMessage;

/**
 * 发送监听器
 * 
 */
public final class SendClickListener implements View.OnClickListener {
    private MySendMessage sendBox = null;

    public SendClickListener(MySendMessage sendBox) {
        this.sendBox = sendBox;
    }

    @Override
    public final void onClick(View v) {
        if (MySendMessage.getSendListener(this.sendBox) != null) {

            MySendMessage.getSendListener(this.sendBox).onSend();

            // 收起软键盘
            MySendMessage.getInputMethodManager(this.sendBox).hideSoftInputFromWindow(
                    MySendMessage.getInputView(this.sendBox).getWindowToken(), 0);
        }
    }
}
