package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.ralrotra.client3088934.component.LayoutImageView;
import cn.ralrotra.client3088934.component.RoundImageView;
import cn.ralrotra.client3088934.view.WeShopPersonalCenterView;

/**
 * Caches the views of a personal center tab's item row. The view passed to the constructor is
 * ignored and not stored.
 */
public final class PersonalCenterItemHolder {
	PersonalCenterItemHolder(WeShopPersonalCenterView view) {}

	/**
	 * Package-private fields, set and read directly by whoever binds the row; none is assigned
	 * here.
	 */
	RoundImageView avatar;
	TextView infoView;
	TextView nameView;
	TextView subView;
	TextView titleView;
	LinearLayout layout;
	ImageView icon;
	View divider;
	LayoutImageView imageView;
}
