/*
 * Binds each ContentItem of the list to a clist_item row, reusing the holder kept as the row's
 * tag, and asks the list activity's image loader to fill the icon. A tap goes to
 * ContentItemClickListener. A long press goes to ListItemLongClickListener, which later reads this
 * adapter's context and list view to delete the item on the server.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.ralrotra.client3088934.BaseActivity;
import cn.ralrotra.client3088934.R;
import cn.ralrotra.client3088934.view.CListView;

import java.util.List;

/**
 * Adapter for the plain list: a row per content item with its picture and title; a long press
 * on a row offers to delete the item.
 */
public final class ListItemAdapter extends BaseAdapter {

    final Context context;
    final CListView listView;
    public final List items;
    private LayoutInflater inflater;

    public ListItemAdapter(CListView listView, BaseActivity activity, List items) {
        this.listView = listView;
        this.context = activity;
        this.items = items;
        inflater = LayoutInflater.from(activity);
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
        // The position doubles as the id, so an id follows the row's place, not the item.
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        ContentItem item = (ContentItem) items.get(position);
        ListItemHolder holder;
        // A row without a tag is inflated anew rather than cast, so only rows built here are read
        // as holders.
        if (view == null || view.getTag() == null) {
            holder = new ListItemHolder(this);
            view = inflater.inflate(R.layout.clist_item, null);
            holder.text = (TextView) view.findViewById(R.id.clist_item_text);
            holder.icon = (ImageView) view.findViewById(R.id.clist_item_icon);
            view.setTag(holder);
        } else {
            holder = (ListItemHolder) view.getTag();
        }
        holder.text.setText(item.title);
        // a recycled row must not show the picture of the item it held before
        holder.icon.setImageDrawable(null);
        CListView.getActivity(listView).imageLoader.loadImage(context,
                ApiClient.resolveImageUrl(context, item.imageUrl, 0, 0), holder.icon, null, 0, 0, null, 0);
        // New listeners are attached on every bind, so a recycled row always acts on the item it
        // now shows.
        view.setOnClickListener(new ContentItemClickListener(this, item));
        view.setOnLongClickListener(new ListItemLongClickListener(this, item));
        return view;
    }
}
