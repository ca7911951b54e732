package unnamed;

import android.view.inputmethod.InputMethodManager;

import cn.ralrotra.client3088934.view.WeShopShopHomeView;

import java.util.TimerTask;

/**
 * Timer task that toggles the soft keyboard; the 2 passed as hide flags matches
 * InputMethodManager.HIDE_NOT_ALWAYS.
 */
public final class SoftInputToggleTask extends TimerTask {
    private WeShopShopHomeView view;

    public SoftInputToggleTask(WeShopShopHomeView parentView) {
        this.view = parentView;
    }
    public final void run() {
        ((InputMethodManager) WeShopShopHomeView.getHostActivity(view).getSystemService("input_method")).toggleSoftInput(0, 2);
    }
}
