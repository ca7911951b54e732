/*
 * Touch listener for the search field. It closes the host menu and collapses the drop-down panel
 * on every touch. When the trimmed text is empty, it also shrinks the field to wrap-content, turns
 * off its focusability, clears the editing flag and hides the keyboard. It returns false every
 * time, so the touch still goes on to the view's own handling.
 */
package unnamed;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.RelativeLayout;

import cn.ralrotra.client3088934.view.WeShopShopHomeView;

public final class SearchBoxTouchListener implements View.OnTouchListener {
    private WeShopShopHomeView view;

    public SearchBoxTouchListener(WeShopShopHomeView parentView) {
        this.view = parentView;
    }

    public final boolean onTouch(View v, MotionEvent event) {
        WeShopShopHomeView.getHostActivity(this.view).closeMenu();
        WeShopShopHomeView.getDropDownPanel(this.view).collapse();
        if ("".equals(WeShopShopHomeView.getSearchEdit(this.view).getText().toString().trim())) {

            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) WeShopShopHomeView.getSearchEdit(this.view).getLayoutParams();
            // WRAP_CONTENT collapses the empty field.
            params.width = RelativeLayout.LayoutParams.WRAP_CONTENT;
            WeShopShopHomeView.getSearchEdit(this.view).setLayoutParams(params);
            // Once focusability is off, the field takes no keyboard input until something makes it
            // focusable again.
            WeShopShopHomeView.getSearchEdit(this.view).setFocusable(false);
            WeShopShopHomeView.setSearchEditing(this.view, false);
            ((InputMethodManager) WeShopShopHomeView.getHostActivity(this.view).getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(WeShopShopHomeView.getSearchEdit(this.view).getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
        return false;
    }
}
