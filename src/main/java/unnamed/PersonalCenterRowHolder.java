package unnamed;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.ralrotra.client3088934.view.WeShopPersonalCenterView;

/**
 * Caches the views of a personal center row's two cells. The constructor argument is not kept.
 */
public final class PersonalCenterRowHolder {
	/**
	 * PersonalCenterListAdapter fills the six cell fields when it inflates a row and stores the
	 * holder as the row's tag.
	 */
	PersonalCenterRowHolder(WeShopPersonalCenterView view) {}

	LinearLayout firstCell;
	LinearLayout secondCell;
	ImageView firstImage;
	ImageView secondImage;
	TextView firstTitle;
	TextView levelText;
	TextView secondTitle;
	TextView tipText;
}
