package unnamed;

import android.view.View;

import cn.ralrotra.client3088934.view.WeShopPersonalCenterView;

/**
 * A personal center tab tapped: its list shows, loaded the first time.
 */
public final class PersonalCenterTabClickListener implements View.OnClickListener {

    private WeShopPersonalCenterView view;
    private int tab;

    public PersonalCenterTabClickListener(WeShopPersonalCenterView view, int tab) {
        this.view = view;
        this.tab = tab;
    }

    @Override
    public void onClick(View v) {
        // Every tap calls showTab, including on the tab already shown. Whether it loads again is
        // up to showTab.
        WeShopPersonalCenterView.showTab(view, tab);
    }
}
