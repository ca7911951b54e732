/*
 * Closes the city picker screen when a screen it opened with request 60234 returns. Result 10000
 * passes the returned intent, which carries the chosen chain, on to this screen's caller. Result
 * 10001 finishes without setting a result, and any other result leaves the screen open.
 */
package unnamed;

import android.content.Intent;

import cn.ralrotra.client3088934.view.WeShopSelectCityView;

public final class SelectCityResultHandler implements ActivityResultCallback {
    private WeShopSelectCityView view;

    public SelectCityResultHandler(WeShopSelectCityView selectCityView) {
        super();
        this.view = selectCityView;
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 60234 && resultCode == 10000) {
            WeShopSelectCityView.getActivity(this.view).setResult(10000, data);
            WeShopSelectCityView.getActivity(this.view).finish();
        } else if (requestCode == 60234 && resultCode == 10001) {
            WeShopSelectCityView.getActivity(this.view).finish();
        }
    }
}
