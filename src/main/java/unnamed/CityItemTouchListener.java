/*
 * Keeps a city row's background in step with touch. The row shows the pressed color while a finger
 * is down, then goes back to the same resting color that CityListAdapter.getView gives that row
 * for the current level.
 */
package unnamed;

import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;

import cn.ralrotra.client3088934.R;
import cn.ralrotra.client3088934.view.WeShopSelectCityView;

/**
 * Gives touch feedback: ACTION_DOWN shows the pressed color, and any other action except
 * ACTION_MOVE restores the resting color for the row's level.
 */
final class CityItemTouchListener implements View.OnTouchListener {
    private CityListAdapter adapter;
    private int             position;

    CityItemTouchListener(CityListAdapter adapter, int position) {
        super();
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            v.setBackgroundColor(v.getResources().getColor(R.color.city_item_pressed_bg));
        } else if (event.getAction() != MotionEvent.ACTION_MOVE) {
            // This switch repeats the level rules of CityListAdapter.getView, so the two must
            // change together. Level 1 highlights row 0, level 2 highlights rows 0 and 1, and any
            // other level highlights none.
            switch (WeShopSelectCityView.getLevel(this.adapter.view)) {
                case 1:
                    if (this.position == 0) {
                        v.setBackgroundColor(Color.parseColor(WeShopSelectCityView.getActivity(this.adapter.view).getString(R.color.city_item_selected_bg)));
                    } else {
                        v.setBackgroundColor(Color.WHITE);
                    }
                    break;
                case 2:
                    if (this.position == 0) {
                        v.setBackgroundColor(Color.parseColor(WeShopSelectCityView.getActivity(this.adapter.view).getString(R.color.city_item_selected_bg)));
                    } else if (this.position == 1) {
                        // Color.parseColor reads #AARRGGBB, so turning a leading #ff into #7f
                        // lowers alpha from 255 to 127 and gives a half-transparent selected
                        // color. A string that does not start with #ff is left as it is.
                        v.setBackgroundColor(Color.parseColor(WeShopSelectCityView.getActivity(this.adapter.view).getString(R.color.city_item_selected_bg).replace("#ff",
                                "#7f")));
                    } else {
                        v.setBackgroundColor(Color.WHITE);
                    }
                    break;
                default:
                    v.setBackgroundColor(Color.WHITE);
                    break;
            }
        }
        // Returning false leaves the event unconsumed, so the row's click listener still receives
        // the tap.
        return false;
    }
}
