package unnamed;

import android.view.View;

import cn.ralrotra.client3088934.component.MySendMessage;

/**
 * 发送监听器
 * 
 */
public final class SendClickListener implements View.OnClickListener {
    private MySendMessage sendMessage = null;

    public SendClickListener(MySendMessage sendMessage) {
        this.sendMessage = sendMessage;
    }

    /**
     * The keyboard is only hidden when a send listener exists, and only after onSend has run.
     */
    @Override
    public final void onClick(View v) {
        if (MySendMessage.getSendListener(this.sendMessage) != null) {

            MySendMessage.getSendListener(this.sendMessage).onSend();

            // 收起软键盘
            MySendMessage.getInputMethodManager(this.sendMessage).hideSoftInputFromWindow(
                    MySendMessage.getInputView(this.sendMessage).getWindowToken(), 0);
        }
    }
}
