package unnamed;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.ralrotra.client3088934.view.WeShopPersonalCenterView;

/**
 * Caches the personal center's top and bottom row views. The constructor argument is not kept.
 */
public final class PersonalCenterHolder {
	PersonalCenterHolder(WeShopPersonalCenterView view) {}

	LinearLayout topLayout;
	LinearLayout bottomLayout;
	ImageView avatarImage;
	ImageView badgeImage;
	TextView nameText;
	TextView levelText;
	TextView pointsText;
	TextView tipText;
}
