/*
 * Decides what a tap on a city row does, from the row position and the screen level that
 * WeShopSelectCityView reports. Below level 2, a tap loads the child areas on a worker thread
 * through CityLoadTask. At level 2 and above, a tap picks the city and returns the whole chain of
 * chosen cities. Rows at positions below the level are handled as the way back and close the
 * screen.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import cn.ralrotra.client3088934.view.WeShopSelectCityView;

final class CityItemClickListener implements View.OnClickListener {
    final CityListAdapter adapter;
    final int             position;

    CityItemClickListener(CityListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View v) {
        WeShopSelectCityView.getProgressDialog(adapter.view).show();
        // Example: at level 2, a tap on row 3 adds that city to preCities and returns them with
        // result 10000. At level 1, a tap on row 0 fails this test and only finishes.
        if (this.position >= WeShopSelectCityView.getLevel(adapter.view)) {
            if (WeShopSelectCityView.getLevel(adapter.view) < 2) {
                new Thread(new CityLoadTask(this)).start();
            } else {
                WeShopSelectCityView.getPreCities(adapter.view).add(this.adapter.cities.get(this.position));
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                bundle.putParcelableArrayList("preCity", WeShopSelectCityView.getPreCities(adapter.view));
                intent.putExtras(bundle);
                WeShopSelectCityView.getActivity(adapter.view).setResult(10000, intent);
                WeShopSelectCityView.getActivity(adapter.view).finish();
            }
        } else if (this.position != 1) {
            // A row below the level other than 0 or 1 can only occur when the level is above 2,
            // and it does nothing but dismiss the dialog.
            if (this.position == 0) {
                if (WeShopSelectCityView.getLevel(adapter.view) == 2) {
                    // Result 10001 for request 60234 is the case that SelectCityResultHandler
                    // answers by finishing its own activity as well.
                    WeShopSelectCityView.getActivity(adapter.view).setResult(10001);
                }
                WeShopSelectCityView.getActivity(adapter.view).finish();
            }
        } else {
            WeShopSelectCityView.getActivity(adapter.view).finish();
        }
        WeShopSelectCityView.getProgressDialog(adapter.view).dismiss();
    }
}
