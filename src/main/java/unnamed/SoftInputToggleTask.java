/*
 * A Timer runs this on the timer's own thread. It asks the host activity's input method manager to
 * toggle the keyboard, showing it if hidden and hiding it if shown.
 */
package unnamed;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;

import cn.ralrotra.client3088934.view.WeShopShopHomeView;

import java.util.TimerTask;

/**
 * Timer task that toggles the soft keyboard.
 */
public final class SoftInputToggleTask extends TimerTask {
    private WeShopShopHomeView view;

    public SoftInputToggleTask(WeShopShopHomeView parentView) {
        this.view = parentView;
    }
    public final void run() {
        ((InputMethodManager) WeShopShopHomeView.getHostActivity(view).getSystemService(Context.INPUT_METHOD_SERVICE)).toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
    }
}
