/*
 * Holds the child views of one comment row, so the adapter finds them only once per inflated row.
 * The constructor ignores its argument.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

import cn.ralrotra.client3088934.component.LayoutImageView;

final class DetailCommentViewHolder
{

	DetailCommentViewHolder(DetailCommentAdapter adapter)
	{
	}
	
	ImageView avatar;
	TextView nameView;
	ImageView badge;
	TextView subtitleView;
	TextView contentView;
	ImageView deleteButton;
	TextView replyButton;
	LayoutImageView imageList;

}
