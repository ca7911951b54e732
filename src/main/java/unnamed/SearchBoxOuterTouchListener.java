package unnamed;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.RelativeLayout;

import cn.ralrotra.client3088934.view.WeShopShopHomeView;

public final class SearchBoxOuterTouchListener implements View.OnTouchListener {
    private WeShopShopHomeView view;

    public SearchBoxOuterTouchListener(WeShopShopHomeView parentView) {
        this.view = parentView;
    }

    /**
     * Same collapse as on the search field itself, but for touches outside it; the touch is left
     * unconsumed.
     */
    public final boolean onTouch(View v, MotionEvent event) {
        WeShopShopHomeView.getHostActivity(view).closeMenu();
        WeShopShopHomeView.getDropDownPanel(view).collapse();
        if ("".equals(WeShopShopHomeView.getSearchEdit(view).getText().toString().trim())) {
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) WeShopShopHomeView.getSearchEdit(view).getLayoutParams();
            // WRAP_CONTENT shrinks the empty field.
            params.width = RelativeLayout.LayoutParams.WRAP_CONTENT;
            WeShopShopHomeView.getSearchEdit(view).setLayoutParams(params);
            WeShopShopHomeView.getSearchEdit(view).setFocusable(false);
            WeShopShopHomeView.setSearchEditing(view, false);
            ((InputMethodManager) WeShopShopHomeView.getHostActivity(view).getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(WeShopShopHomeView.getSearchEdit(view).getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
        return false;
    }
}
