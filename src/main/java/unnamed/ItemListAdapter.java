/*
 * Adapter for the gallery's list of ActionItems. Each row shows the item's title, a text color
 * that marks whether its position is the gallery's selected index, and an icon for icon types 10
 * and 11. Clicking a row's text selects that action and reloads the gallery content through
 * ItemListClickListener.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.ralrotra.client3088934.R;
import cn.ralrotra.client3088934.view.CListGalleryView;

import java.util.ArrayList;

public final class ItemListAdapter extends BaseAdapter {

    private LayoutInflater inflater;

    private ArrayList items;

    /**
     * Package-visible so ItemListClickListener can reach the gallery through the adapter.
     */
    final CListGalleryView gallery;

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
    public View getView(int position, View view, ViewGroup parent) {
        ActionItem item = (ActionItem) items.get(position);
        // For a null item, the recycled view (or null) is returned as it came.
        if (item != null) {
            ListItemHolder holder = null;
            // Any recycled view that carries a tag is taken to hold a ListItemHolder.
            if (view == null || view.getTag() == null) {
                holder = new ListItemHolder(this);
                view = inflater.inflate(R.layout.gallery_list_item, null);
                holder.text = (TextView) view.findViewById(R.id.gallery_item_text);
                holder.icon = (ImageView) view.findViewById(R.id.gallery_item_icon);
                view.setTag(holder);
            } else {
                holder = (ListItemHolder) view.getTag();
            }

            // The color is set on every bind, so a recycled row does not keep the previous
            // position's selection color.
            if (CListGalleryView.getSelectedIndex(gallery) == position) {
                holder.text.setTextColor(gallery.getResources().getColor(R.color.gallery_tab_text_selected));
            } else {
                holder.text.setTextColor(gallery.getResources().getColor(R.color.gallery_tab_text_normal));
            }

            // Only icon types 10 and 11 set an icon; others clear whatever the recycled view
            // showed.
            if (item.iconType == 10) {
                holder.icon.setImageResource(R.drawable.list_icon_type10);
            } else if (item.iconType == 11) {
                holder.icon.setImageResource(R.drawable.list_icon_type11);
            } else {
                holder.icon.setImageDrawable(null);
            }

            holder.text.setText(item.title);
            // A new listener is attached on each bind, replacing the one left from the recycled
            // row's earlier position.
            holder.text.setOnClickListener(new ItemListClickListener(
                    this, item));
        }

        return view;
    }

    public ItemListAdapter(CListGalleryView gallery, ArrayList items) {
        this.gallery = gallery;
        this.items = items;
        inflater = (LayoutInflater)CListGalleryView.getActivity(gallery).getSystemService(
                Context.LAYOUT_INFLATER_SERVICE);
    }

}
