package unnamed;

import android.widget.AbsListView;

import cn.ralrotra.client3088934.view.WeShopPersonalCenterView;

/**
 * A personal center's list scrolled to its end: the tab's next page loads, where there is one.
 */
public final class PersonalCenterScrollListener implements AbsListView.OnScrollListener {

    private WeShopPersonalCenterView view;

    public PersonalCenterScrollListener(WeShopPersonalCenterView view) {
        this.view = view;
    }

    @Override
    public void onScroll(AbsListView list, int firstVisible, int visibleCount, int totalCount) {
        // Fires on every scroll callback while the last row is visible, so loadMore can run many
        // times; an empty list never triggers it.
        if (totalCount > 0 && firstVisible + visibleCount >= totalCount) {
            WeShopPersonalCenterView.loadMore(view);
        }
    }

    @Override
    public void onScrollStateChanged(AbsListView list, int scrollState) {
    }
}
