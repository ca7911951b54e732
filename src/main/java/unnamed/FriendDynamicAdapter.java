/*
 * Feeds friends' activity entries to a list view in two row layouts. Entries with at least one
 * picture use the picture row; the rest use the text row, which adds a combined count. getView
 * inflates a layout only when no view is recycled, keeps the child views in a holder stored as the
 * view's tag, and fills the shared fields through bind before the part specific to each layout.
 * The adapter keeps the list passed to it as a reference, so changes to that list show after
 * notifyDataSetChanged.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.ralrotra.client3088934.BaseActivity;
import cn.ralrotra.client3088934.R;
import cn.ralrotra.client3088934.component.LayoutImageView;
import cn.ralrotra.client3088934.component.RoundImageView;
import cn.ralrotra.client3088934.view.WeShopFriendDynamicView;

import java.util.ArrayList;

/**
 * The friends' activity list: an entry with pictures shows them, one with text only its counts.
 */
public final class FriendDynamicAdapter extends BaseAdapter {

    /**
     * Used only to build the holders.
     */
    private WeShopFriendDynamicView view;
    private BaseActivity activity;
    /**
     * Its elements must be FriendDynamic, because getItemViewType and getView cast them without a
     * check.
     */
    private ArrayList items;
    private LayoutInflater inflater;

    public FriendDynamicAdapter(WeShopFriendDynamicView view, BaseActivity activity, ArrayList items) {
        this.view = view;
        this.activity = activity;
        this.items = items;
        // Built once from the activity so each getView can inflate without looking it up again.
        inflater = LayoutInflater.from(activity);
    }

    public int getCount() {
        return items.size();
    }

    public Object getItem(int position) {
        return items.get(position);
    }

    public long getItemId(int position) {
        return position;
    }

    /**
     * Must match the values getItemViewType returns (0 and 1), or the list's recycler can hand
     * back a row of the wrong layout.
     */
    public int getViewTypeCount() {
        return 2;
    }

    public int getItemViewType(int position) {
        // 0 for an entry with pictures and 1 for text only; an entry whose server answer had no
        // Images array has an empty list and gets 1.
        return ((FriendDynamic) items.get(position)).images.size() > 0 ? 0 : 1;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        FriendDynamic item = (FriendDynamic) items.get(position);
        // The list recycles views by type, so a convertView seen here was built by this same
        // branch, and the tag cast below matches its holder class.
        if (getItemViewType(position) == 0) {
            FriendDynamicImageHolder holder;
            if (convertView == null) {
                // Inflated with no parent, so layout attributes on the row's root element are not
                // applied by a parent.
                convertView = inflater.inflate(R.layout.friend_dynamic_image_item, null);
                holder = new FriendDynamicImageHolder(view);
                holder.avatar = (RoundImageView) convertView.findViewById(R.id.friend_dynamic_avatar);
                holder.nameView = (TextView) convertView.findViewById(R.id.friend_dynamic_name);
                holder.timeView = (TextView) convertView.findViewById(R.id.friend_dynamic_time);
                holder.titleView = (TextView) convertView.findViewById(R.id.friend_dynamic_title);
                holder.contentView = (TextView) convertView.findViewById(R.id.friend_dynamic_content);
                holder.likeLayout = (LinearLayout) convertView.findViewById(R.id.friend_dynamic_like);
                holder.commentLayout = (LinearLayout) convertView.findViewById(R.id.friend_dynamic_comment);
                holder.moreIcon = (ImageView) convertView.findViewById(R.id.friend_dynamic_more);
                holder.imageList = (LayoutImageView) convertView.findViewById(R.id.friend_dynamic_images);
                convertView.setTag(holder);
            } else {
                holder = (FriendDynamicImageHolder) convertView.getTag();
            }
            // The shared fields come first; the picture grid then takes the entry's image URLs.
            bind(item, holder.avatar, holder.nameView, holder.timeView, holder.titleView, holder.contentView,
                    holder.likeLayout, holder.commentLayout);
            holder.imageList.setImageResource(activity, item.images);
        } else {
            FriendDynamicTextHolder holder;
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.friend_dynamic_text_item, null);
                holder = new FriendDynamicTextHolder(view);
                holder.avatar = (RoundImageView) convertView.findViewById(R.id.friend_dynamic_avatar);
                holder.nameView = (TextView) convertView.findViewById(R.id.friend_dynamic_name);
                holder.timeView = (TextView) convertView.findViewById(R.id.friend_dynamic_time);
                holder.titleView = (TextView) convertView.findViewById(R.id.friend_dynamic_title);
                holder.contentView = (TextView) convertView.findViewById(R.id.friend_dynamic_content);
                holder.likeLayout = (LinearLayout) convertView.findViewById(R.id.friend_dynamic_like);
                holder.commentLayout = (LinearLayout) convertView.findViewById(R.id.friend_dynamic_comment);
                holder.moreIcon = (ImageView) convertView.findViewById(R.id.friend_dynamic_more);
                holder.countView = (TextView) convertView.findViewById(R.id.friend_dynamic_count);
                convertView.setTag(holder);
            } else {
                holder = (FriendDynamicTextHolder) convertView.getTag();
            }
            bind(item, holder.avatar, holder.nameView, holder.timeView, holder.titleView, holder.contentView,
                    holder.likeLayout, holder.commentLayout);
            // The text row shows one total; for example, 3 likes and 2 comments show 5.
            holder.countView.setText(String.valueOf(item.likeCount + item.commentCount));
        }
        return convertView;
    }

    /**
     * Fills the fields both layouts share. The avatar is resolved and loaded at 0 by 0 with no
     * placeholder. The like and comment layouts must each have a TextView as their first child,
     * and that view takes the count.
     */
    private void bind(FriendDynamic item, ImageView avatar, TextView name, TextView time, TextView title,
            TextView content, LinearLayout like, LinearLayout comment) {
        activity.imageLoader.loadImage(activity, ApiClient.resolveImageUrl(activity, item.avatarUrl, 0, 0), avatar, 0, 0,
                null, 0);
        name.setText(item.name);
        time.setText(item.time);
        title.setText(item.title);
        content.setText(item.content);
        ((TextView) like.getChildAt(0)).setText(String.valueOf(item.likeCount));
        ((TextView) comment.getChildAt(0)).setText(String.valueOf(item.commentCount));
    }
}
