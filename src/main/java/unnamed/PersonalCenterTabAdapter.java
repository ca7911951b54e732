/*
 * Binds one tab's list of ResponseItem rows to the personal_center_item layout and reuses row
 * views through a tagged holder. Every row shows the name and avatar of the personal center's
 * user, read from the view. It then shows the item's time, title and text, plus the first picture
 * of each gallery entry. Tapping a row opens the first of the item's content items through
 * PersonalCenterItemClickListener.
 */
package unnamed;

import android.content.Context;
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
import cn.ralrotra.client3088934.view.WeShopPersonalCenterView;

import java.util.ArrayList;
import java.util.List;

/**
 * A personal center tab's items (ResponseItem): the user, the item's title, time, text and
 * pictures; a row opens the first thing it names.
 */
public class PersonalCenterTabAdapter extends BaseAdapter {

    /**
     * Public, so the list can be changed from outside; getCount and getView read it again on each
     * call.
     */
    public List items;
    private WeShopPersonalCenterView view;
    private PersonalCenterContext context;

    public PersonalCenterTabAdapter(WeShopPersonalCenterView view, Context context, ArrayList items) {
        this.view = view;
        // The constructor's Context must be a BaseActivity, or this cast fails; that activity's
        // image loader draws the avatars.
        this.context = new PersonalCenterContext((BaseActivity) context, view);
        this.items = items;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        PersonalCenterItemHolder holder;
        // A recycled view is reused only when its tag is this adapter's holder; otherwise a fresh
        // row is inflated and its child views are looked up once.
        if (convertView == null || !(convertView.getTag() instanceof PersonalCenterItemHolder)) {
            convertView = LayoutInflater.from(context.activity).inflate(R.layout.personal_center_item, null);
            holder = new PersonalCenterItemHolder(view);
            holder.layout = (LinearLayout) convertView.findViewById(R.id.pc_item_layout);
            holder.avatar = (RoundImageView) convertView.findViewById(R.id.pc_item_avatar);
            holder.nameView = (TextView) convertView.findViewById(R.id.pc_item_name);
            holder.icon = (ImageView) convertView.findViewById(R.id.pc_item_icon);
            holder.subView = (TextView) convertView.findViewById(R.id.pc_item_sub);
            holder.titleView = (TextView) convertView.findViewById(R.id.pc_item_title);
            holder.infoView = (TextView) convertView.findViewById(R.id.pc_item_info);
            holder.imageView = (LayoutImageView) convertView.findViewById(R.id.pc_item_images);
            holder.divider = convertView.findViewById(R.id.pc_item_divider);
            convertView.setTag(holder);
        } else {
            holder = (PersonalCenterItemHolder) convertView.getTag();
        }
        ResponseItem item = (ResponseItem) items.get(position);
        // When the user is not loaded yet, the name is blank and no avatar load starts.
        PersonalUserInfo user = WeShopPersonalCenterView.getUserInfo(view);
        holder.nameView.setText(user == null ? "" : user.name);
        if (user != null) {
            context.activity.imageLoader.loadImage(context.activity, ApiClient.imageUrl(context.activity, user.avatarUrl, 0, 0),
                    holder.avatar, 0, 0, null, 0);
        }
        holder.subView.setText(item.time);
        holder.titleView.setText(item.title);
        holder.infoView.setText(item.content.data == null ? "" : String.valueOf(item.content.data));
        List pictures = new ArrayList();
        // Gallery entries with no images are skipped, so entries holding [a, b], [] and [c] give
        // the pictures [a, c].
        for (int i = 0; i < item.gallery.images.size(); i++) {
            PersonalCenterItem picture = (PersonalCenterItem) item.gallery.images.get(i);
            if (!picture.images.isEmpty()) {
                pictures.add(picture.images.get(0));
            }
        }
        holder.imageView.setImageResource(context.activity, pictures);
        holder.imageView.setVisibility(pictures.isEmpty() ? View.GONE : View.VISIBLE);
        // Setting null on rows with no content items drops the listener that a recycled row kept
        // from the item it showed before.
        holder.layout.setOnClickListener(item.content.items.isEmpty() ? null
                : new PersonalCenterItemClickListener(context, (PersonalCenterItem) item.content.items.get(0)));
        return convertView;
    }
}
