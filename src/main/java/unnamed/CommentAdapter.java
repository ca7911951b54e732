/*
 * Binds Comment objects from a list to rows of the comment list view and reuses inflated rows
 * through a CommentItemHolder stored in each row's tag. Each bind sets the visibility and text of
 * every field and switches between two layouts by the list view's action type. It also attaches
 * fresh click listeners that carry the comment, and where needed its position or holder, to the
 * approve, reply and user-profile handlers. CommentAppendTask passes in the view's own comment
 * list, so later changes to that list need only notifyDataSetChanged.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.ralrotra.client3088934.BaseActivity;
import cn.ralrotra.client3088934.R;
import cn.ralrotra.client3088934.component.LayoutImageView;
import cn.ralrotra.client3088934.view.WeShopCommentListView;

import java.util.ArrayList;

public final class CommentAdapter extends BaseItemAdapter {
    final WeShopCommentListView view;
    BaseActivity activity;
    /**
     * Avatar width and height in pixels, converted once from 40 dip; it sizes both the requested
     * image URL and the loader's target.
     */
    private int avatarSize;
    private LayoutInflater inflater;
    ArrayList items;

    public CommentAdapter(WeShopCommentListView view, BaseActivity activity, ListConfig listConfig, ArrayList items) {
        super(activity, listConfig, items);
        this.view = view;
        this.activity = activity;
        this.inflater = LayoutInflater.from(activity);
        this.items = items;
        this.avatarSize = BitmapUtil.dipToPx(activity, 40.0f);
    }

    public final int getCount() {
        return this.items.size();
    }

    public final Object getItem(int position) {
        return this.items.get(position);
    }

    /**
     * The id is just the position, so it does not stay with a comment when rows are inserted or
     * removed.
     */
    public final long getItemId(int position) {
        return position;
    }

    /**
     * When the item is null or its avatarUrl is null, no field is bound and convertView is
     * returned exactly as it was passed in.
     */
    @Override
    public final View createItemView(int position, View convertView, ViewGroup parent) {
        CommentItemHolder holder;
        Comment comment = (Comment) this.items.get(position);
        if (comment != null && comment.avatarUrl != null) {
            // A row with no holder in its tag is inflated fresh. Otherwise the tagged holder
            // supplies the child views without repeating the findViewById lookups.
            if (convertView == null || convertView.getTag() == null) {
                convertView = this.inflater.inflate(R.layout.shop_comment_item, null);
                holder = new CommentItemHolder(this.view);
                holder.avatarImage = (ImageView) convertView.findViewById(R.id.avatar_image);
                holder.nameText = (TextView) convertView.findViewById(R.id.name_text);
                holder.picImage = (ImageView) convertView.findViewById(R.id.pic_image);
                holder.timeText = (TextView) convertView.findViewById(R.id.time_text);
                holder.contentText = (TextView) convertView.findViewById(R.id.content_text);
                holder.thumbImage = (ImageView) convertView.findViewById(R.id.thumb_image);
                holder.replyText = (TextView) convertView.findViewById(R.id.reply_text);
                holder.picGrid = (LayoutImageView) convertView.findViewById(R.id.pic_grid);
                holder.countText = (TextView) convertView.findViewById(R.id.count_text);
                holder.picContainer = (LinearLayout) convertView.findViewById(R.id.pic_container);
                convertView.setTag(holder);
            } else {
                holder = (CommentItemHolder) convertView.getTag();
            }
            // Action type 222 shows the picture container and the reply count and hides the thumb
            // image. Any other type reverses the two visibilities and leaves the count text as it
            // was.
            if (WeShopCommentListView.getActionItem(this.view).type == 222) {
                holder.picContainer.setVisibility(View.VISIBLE);
                holder.thumbImage.setVisibility(View.GONE);
                holder.countText.setText(this.activity.getResources().getString(R.string.item_replys) + " " + comment.replyCount);
            } else {
                holder.thumbImage.setVisibility(View.VISIBLE);
                holder.picContainer.setVisibility(View.GONE);
            }
            // A null or empty picture list hides the grid; recycled rows need this explicit GONE,
            // or the previous comment's grid would stay visible.
            if (comment.pictures != null && comment.pictures.size() > 0) {
                holder.picGrid.setVisibility(View.VISIBLE);
                holder.picGrid.setImageResource(this.activity, comment.pictures);
            } else {
                holder.picGrid.setVisibility(View.GONE);
            }
            // An empty avatarUrl hides the avatar. Otherwise the image is requested as an
            // avatarSize square, with the activity's defaultImage passed to the loader.
            if (comment.avatarUrl.equals("")) {
                holder.avatarImage.setVisibility(View.GONE);
            } else {
                holder.avatarImage.setVisibility(View.VISIBLE);
                this.activity.imageLoader.loadImage(this.activity, ApiClient.buildImageUrl(this.activity, comment.avatarUrl, this.avatarSize, this.avatarSize), holder.avatarImage, this.activity.defaultImage, this.avatarSize, this.avatarSize, null, 0);
            }
            // nickname, time and content must be non-null here: only avatarUrl is null-checked
            // above, and equals called on null throws NullPointerException.
            if (comment.nickname.equals("")) {
                holder.nameText.setVisibility(View.GONE);
            } else {
                holder.nameText.setVisibility(View.VISIBLE);
                holder.nameText.setText(comment.nickname);
            }
            // Type 0 hides the badge, type 1 shows shouhou_s, and every other nonzero type shows
            // ganggang_s.
            if (comment.type != 0) {
                holder.picImage.setVisibility(View.VISIBLE);
                if (comment.type == 1) {
                    holder.picImage.setImageResource(R.drawable.shouhou_s);
                } else {
                    holder.picImage.setImageResource(R.drawable.ganggang_s);
                }
            } else {
                holder.picImage.setVisibility(View.GONE);
            }
            if (comment.time.equals("")) {
                holder.timeText.setVisibility(View.GONE);
            } else {
                holder.timeText.setVisibility(View.VISIBLE);
                holder.timeText.setText(comment.time);
            }
            if (comment.content.equals("")) {
                holder.contentText.setVisibility(View.GONE);
            } else {
                holder.contentText.setVisibility(View.VISIBLE);
                holder.contentText.setText(comment.content);
            }
            // Only comments with canReply show the reply text and get an
            // ApprovalCheckClickListener for this row's comment and position.
            if (comment.canReply) {
                holder.replyText.setVisibility(View.VISIBLE);
                holder.replyText.setOnClickListener(new ApprovalCheckClickListener(this, comment, position));
            } else {
                holder.replyText.setVisibility(View.GONE);
            }
            // Listeners are replaced on every bind because a recycled row would otherwise act on
            // the previous comment. The picContainer listener also gets the holder, so a
            // successful approval can update this row's count text.
            holder.thumbImage.setOnClickListener(new ReplyClickListener(this, comment, position));
            holder.picContainer.setOnClickListener(new ApprovalClickListener(this, comment, holder));
            holder.avatarImage.setOnClickListener(new CommentUserClickListener(this, comment));
        }
        return convertView;
    }
}
