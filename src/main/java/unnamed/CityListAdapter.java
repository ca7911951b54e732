/*
 * Feeds the city selection list from a list of CityItem. Each bound row gets its name, a
 * background chosen from the screen level, and fresh touch and click listeners. Those listeners
 * carry the row position and this adapter, and through the adapter they reach the owning view and
 * its cities. The cities list is the one passed to the constructor, not a copy, so CityLoadTask
 * and the click listener read the same entries the rows show.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.ralrotra.client3088934.R;
import cn.ralrotra.client3088934.view.WeShopSelectCityView;

import java.util.ArrayList;

public final class CityListAdapter extends BaseAdapter {
    public ArrayList<CityItem> cities = new ArrayList<CityItem>();
    /**
     * The owning view, which the listeners read for the level, the pre-chosen cities, the activity
     * and the progress dialog.
     */
    final WeShopSelectCityView view;
    private LayoutInflater     inflater;

    public CityListAdapter(WeShopSelectCityView selectCityView, Context context, ArrayList<CityItem> items) {
        super();
        this.view = selectCityView;
        this.cities = items;
        this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public final int getCount() {
        return this.cities.size();
    }

    @Override
    public final Object getItem(int index) {
        return this.cities.get(index);
    }

    @Override
    public final long getItemId(int index) {
        return index;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        CityItem city = this.cities.get(position);
        if (city != null) {
            CityViewHolder holder;
            // A recycled view is reused only if its tag is a CityViewHolder; anything else is
            // replaced by a freshly inflated row.
            if (convertView == null || convertView.getTag() == null || !(convertView.getTag() instanceof CityViewHolder)) {
                holder = new CityViewHolder(this);
                convertView = this.inflater.inflate(R.layout.city_list_item, null);
                holder.nameText = (TextView) convertView.findViewById(R.id.weshop_area_text_id);
                convertView.setTag(holder);
            } else {
                holder = (CityViewHolder) convertView.getTag();
            }
            // An empty name clears the old text, so a recycled row shows no earlier city's name.
            if (!city.name.equals("")) {
                holder.nameText.setText(city.name);
            } else {
                holder.nameText.setText("");
            }
            // Listeners are recreated on every bind so that a recycled row acts for its new
            // position, not for the one it was first made for.
            convertView.setOnTouchListener(new CityItemTouchListener(this, position));
            // Rows above the current level lead back to the previous levels and are highlighted
            switch (WeShopSelectCityView.getLevel(this.view)) {
                case 1:
                    if (position == 0) {
                        convertView.setBackgroundResource(R.color.city_item_selected_bg);
                    } else {
                        convertView.setBackgroundResource(R.color.city_item_bg);
                    }
                    break;
                case 2:
                    if (position == 0) {
                        convertView.setBackgroundResource(R.color.city_item_selected_bg);
                    } else if (position == 1) {
                        // This uses the same half-alpha step as CityItemTouchListener: a leading
                        // #ff in the color string becomes #7f. As a result, row 1 at level 2 is a
                        // lighter version of row 0.
                        convertView.setBackgroundColor(Color.parseColor(WeShopSelectCityView.getActivity(this.view).getString(R.color.city_item_selected_bg).replace("#ff",
                                "#7f")));
                    } else {
                        convertView.setBackgroundResource(R.color.city_item_bg);
                    }
                    break;
                default:
                    convertView.setBackgroundResource(R.color.city_item_bg);
                    break;
            }
            convertView.setOnClickListener(new CityItemClickListener(this, position));
        }
        return convertView;
    }
}
