package unnamed;

import android.widget.TextView;

/**
 * Holds one city row's name view.
 */
final class CityViewHolder {

    TextView nameText;

    /**
     * The adapter argument is not kept; nameText starts null.
     */
    CityViewHolder(CityListAdapter adapter) {
    }
}
