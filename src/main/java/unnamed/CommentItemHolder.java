/*
 * Groups the child views of one comment row as package-private fields with no behavior of their
 * own; the constructor takes the comment list view but stores nothing from it.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.ralrotra.client3088934.component.LayoutImageView;
import cn.ralrotra.client3088934.view.WeShopCommentListView;

/**
 * listview的缓存item
 * */
public final class CommentItemHolder 
{
	ImageView avatarImage;
	TextView nameText;
	ImageView thumbImage;
	TextView contentText;
	
	TextView timeText;
	ImageView picImage;
	TextView countText;
	LinearLayout picContainer;
	
	TextView replyText;
	LayoutImageView picGrid;
	
	CommentItemHolder(WeShopCommentListView view)
	{
	}
}
