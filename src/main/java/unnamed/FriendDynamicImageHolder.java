/*
 * Caches the child views of a friend-feed row that carries pictures, so they are found once per
 * inflated row. The constructor ignores its argument.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.ralrotra.client3088934.component.LayoutImageView;
import cn.ralrotra.client3088934.component.RoundImageView;
import cn.ralrotra.client3088934.view.WeShopFriendDynamicView;

public final class FriendDynamicImageHolder
{

	FriendDynamicImageHolder(WeShopFriendDynamicView view)
	{
	}
	
	RoundImageView avatar;
	TextView nameView;
	TextView timeView;
	TextView titleView;
	TextView contentView;
	LinearLayout likeLayout;
	LinearLayout commentLayout;
	ImageView moreIcon;
	/**
	 * The picture strip, which the text-only holder does not have.
	 */
	LayoutImageView imageList;

}
