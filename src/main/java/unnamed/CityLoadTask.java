/*
 * Loads the child areas of a tapped city on a worker thread and opens the next level of the city
 * picker with them. The request uses the id of the city at the listener's position. The
 * CityListInfo it gets back chooses, through its status and hasCities, between an error dialog, a
 * no-children dialog and a new BaseActivity. The progress dialog that the click listener showed is
 * dismissed on every path, including a thrown exception.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;

import cn.ralrotra.client3088934.BaseActivity;
import cn.ralrotra.client3088934.R;
import cn.ralrotra.client3088934.view.WeShopSelectCityView;

import java.util.ArrayList;

final class CityLoadTask implements Runnable {
    private CityItemClickListener listener;

    CityLoadTask(CityItemClickListener listener) {
        super();
        this.listener = listener;
    }

    @Override
    public final void run() {
        try {
            CityListInfo info = ApiClient.fetchCityList(WeShopSelectCityView.getActivity(listener.adapter.view),
                    listener.adapter.cities.get(listener.position).id);
            if (!info.status.success) {
                // A failed request shows the server's message; a success with no children shows a
                // fixed message.
                // The task runs on a worker thread, so the dialog is shown on the UI thread.
                WeShopSelectCityView.getActivity(listener.adapter.view).runOnUiThread(new ShowDialogTask(null, new AlertDialog.Builder(WeShopSelectCityView.getActivity(listener.adapter.view)).setIcon(R.drawable.dialog_alert_icon).setTitle(R.string.dialog_title_notice).setMessage(
                        info.status.message).setNeutralButton(R.string.dialog_close, new CityErrorDialogListener(this))));
            } else if (info.hasCities) {
                // The tapped city stays in preCities only while the bundle is built. It is
                // prepended to the new list and copied into the extras, then removed, so this
                // screen's chain stays as it was.
                WeShopSelectCityView.getPreCities(listener.adapter.view).add(listener.adapter.cities.get(this.listener.position));
                Intent intent = new Intent(WeShopSelectCityView.getActivity(listener.adapter.view), BaseActivity.class);
                Bundle bundle = new Bundle();
                info.cities.addAll(0, WeShopSelectCityView.getPreCities(listener.adapter.view));
                bundle.putSerializable("cityListInfo", info);
                // The next screen runs one level deeper. For example, level 1 here opens level 2,
                // where a tap on a city returns the choice.
                bundle.putInt("level", WeShopSelectCityView.getLevel(listener.adapter.view) + 1);
                // ArrayList.clone gives a shallow copy, so the removal below does not shorten the
                // list placed in the bundle.
                bundle.putParcelableArrayList("preCity", (ArrayList) WeShopSelectCityView.getPreCities(listener.adapter.view).clone());
                WeShopSelectCityView.getPreCities(listener.adapter.view).remove(WeShopSelectCityView.getPreCities(listener.adapter.view).size() - 1);
                intent.putExtras(bundle);
                ActionItem item = new ActionItem();
                item.type = 200005;
                intent.putExtra("ActionItem", item);
                WeShopSelectCityView.getActivity(listener.adapter.view).startActivityForResult(intent, 60234);
            } else {
                WeShopSelectCityView.getActivity(listener.adapter.view).runOnUiThread(new ShowDialogTask(null, new AlertDialog.Builder(WeShopSelectCityView.getActivity(listener.adapter.view)).setIcon(R.drawable.dialog_alert_icon).setTitle(R.string.dialog_title_notice).setMessage(
                        R.string.city_no_sub_areas).setNeutralButton(R.string.dialog_close, new CityErrorDialogListener(this))));
            }
            WeShopSelectCityView.getProgressDialog(listener.adapter.view).dismiss();
        } catch (Exception e) {
            WeShopSelectCityView.getProgressDialog(listener.adapter.view).dismiss();
            e.printStackTrace();
        }
    }
}
