/*
 * Handles the keyboard's search action in the shop home search field. It marks a new search, hides
 * the keyboard, restarts paging at page 0 and calls searchItems with the view's category, an empty
 * tag and the typed keyword. Afterwards the field is emptied, shrunk to wrap-content and made
 * non-focusable. Other editor actions change nothing, and false is returned in every case, so
 * default handling still runs.
 */
package unnamed;

import android.content.Context;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.ralrotra.client3088934.view.WeShopShopHomeView;

public final class ShopHomeSearchActionListener implements TextView.OnEditorActionListener {
    private WeShopShopHomeView view;

    public ShopHomeSearchActionListener(WeShopShopHomeView parentView) {
        this.view = parentView;
    }

    public final boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            WeShopShopHomeView.setNewSearch(view, true);
            WeShopShopHomeView.setSearchEditing(view, false);
            ((InputMethodManager) WeShopShopHomeView.getHostActivity(view).getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(WeShopShopHomeView.getHostActivity(view).getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            WeShopShopHomeView.setCurrentPage(view, 0);
            if (!WeShopShopHomeView.getSearchEdit(view).getText().equals("")) {
                WeShopShopHomeView.setKeyword(view, WeShopShopHomeView.getSearchEdit(view).getText().toString());
            } else {
                WeShopShopHomeView.setKeyword(view, "");
            }
            // The keyword is passed as an argument before the next line resets it to empty, so the
            // search receives the typed text.
            view.searchItems(WeShopShopHomeView.getCategoryId(view), "", WeShopShopHomeView.getKeyword(view));
            WeShopShopHomeView.setKeyword(view, "");
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) WeShopShopHomeView.getSearchEdit(view).getLayoutParams();
            // WRAP_CONTENT: the field shrinks back to its collapsed size after the text is
            // cleared.
            params.width = RelativeLayout.LayoutParams.WRAP_CONTENT;
            WeShopShopHomeView.getSearchEdit(view).setText("");
            WeShopShopHomeView.getSearchEdit(view).setLayoutParams(params);
            // With focusability off, the field stays collapsed until a touch or other code makes
            // it editable again.
            WeShopShopHomeView.getSearchEdit(view).setFocusable(false);
        }
        return false;
    }
}
