package unnamed;

import android.view.MotionEvent;

import cn.ralrotra.client3088934.view.WeShopDetailPageView;

/**
 * On every content touch, the popup accepts touches unless the gallery is visible with a picture
 * other than the first selected.
 */
public final class TouchableToggleListener implements TouchHandler {
    private WeShopDetailPageView view;

    public TouchableToggleListener(WeShopDetailPageView view) {
        this.view = view;
    }

    @Override
    public final void handleTouch(MotionEvent event) {
        WeShopDetailPageView.getActivity(this.view).closeMenu();
        if (WeShopDetailPageView.isGalleryVisible(this.view) && WeShopDetailPageView.getGallery(this.view).getSelectedItemPosition() != 0) {
            WeShopDetailPageView.getActivity(this.view).popupWindow.setTouchable(false);
        } else {
            WeShopDetailPageView.getActivity(this.view).popupWindow.setTouchable(true);
        }
    }
}
