/*
 * Runs when the search area is touched. It closes the host activity's menu. If the search field is
 * blank, it collapses the field: the width goes back to wrap-content, focus is turned off, the
 * editing flag is cleared and the soft keyboard is hidden. Text that is not blank is left as
 * typed, with its width and focus.
 */
package unnamed;

import android.content.Context;
import android.view.MotionEvent;
import android.view.inputmethod.InputMethodManager;
import android.widget.RelativeLayout;

import cn.ralrotra.client3088934.view.WeShopShopHomeView;

public final class SearchBoxTouchHandler implements TouchHandler {
    private WeShopShopHomeView view;

    public SearchBoxTouchHandler(WeShopShopHomeView parentView) {
        this.view = parentView;
    }

    @Override
    public final void handleTouch(MotionEvent e) {
        WeShopShopHomeView.getHostActivity(view).closeMenu();
        // trim() makes a field holding only spaces count as empty, so "   " collapses too.
        if ("".equals(WeShopShopHomeView.getSearchEdit(view).getText().toString().trim())) {
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) WeShopShopHomeView.getSearchEdit(view).getLayoutParams();
            params.width = RelativeLayout.LayoutParams.WRAP_CONTENT;
            WeShopShopHomeView.getSearchEdit(view).setLayoutParams(params);
            WeShopShopHomeView.getSearchEdit(view).setFocusable(false);
            WeShopShopHomeView.setSearchEditing(view, false);
            ((InputMethodManager) WeShopShopHomeView.getHostActivity(view).getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(WeShopShopHomeView.getSearchEdit(view).getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }
}
