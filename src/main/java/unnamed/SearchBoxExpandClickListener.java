/*
 * Widens the shop home's search field to full width, focuses it, marks the view as editing and
 * opens the keyboard a little later.
 */
package unnamed;

import android.view.View;
import android.widget.RelativeLayout;

import cn.ralrotra.client3088934.view.WeShopShopHomeView;

import java.util.Timer;

/**
 * A tap on the shop home's search field: it widens, takes the focus and brings up the keyboard.
 */
public final class SearchBoxExpandClickListener implements View.OnClickListener {

    private WeShopShopHomeView view;

    public SearchBoxExpandClickListener(WeShopShopHomeView view) {
        this.view = view;
    }

    public final void onClick(View v) {
        // The cast holds only while the field sits in a RelativeLayout; its existing params are
        // changed in place.
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) WeShopShopHomeView.getSearchEdit(view)
                .getLayoutParams();
        params.width = RelativeLayout.LayoutParams.MATCH_PARENT;
        // The changed params are applied by a posted SearchBoxLayoutUpdater, so the resize happens
        // on a later UI pass.
        WeShopShopHomeView.getSearchEdit(view).post(new SearchBoxLayoutUpdater(view, params));
        // The field must be focusable in touch mode before requestFocus, or the request is refused
        // on a touch screen.
        WeShopShopHomeView.getSearchEdit(view).setFocusable(true);
        WeShopShopHomeView.getSearchEdit(view).setFocusableInTouchMode(true);
        WeShopShopHomeView.getSearchEdit(view).requestFocus();
        WeShopShopHomeView.setSearchEditing(view, true);
        // The keyboard is toggled 300 ms later on a Timer thread, after the focus and layout
        // change have had time to apply.
        new Timer().schedule(new SoftInputToggleTask(view), 300);
    }
}
