/*
 * Supplies list rows from a shared ArrayList that can hold both entries and FooterItem rows. Each
 * row is a new padded TextView; an entry shows its name, text and time, and a footer row's click
 * asks the page view to load more.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.ralrotra.client3088934.view.WeiboDetailPageView;

import java.util.ArrayList;

/**
 * The rows of a weibo's list: its entries, and the "load more" row while there are more pages.
 */
public final class WeiboListAdapter extends BaseAdapter {

    public ArrayList items;
    private WeiboDetailPageView view;

    public WeiboListAdapter(WeiboDetailPageView view, ArrayList items) {
        this.view = view;
        this.items = items;
    }

    public final int getCount() {
        return items.size();
    }

    public final Object getItem(int position) {
        return items.get(position);
    }

    public final long getItemId(int position) {
        return position;
    }

    public final View getView(int position, View convertView, ViewGroup parent) {
        // convertView is never reused, so every call builds a new row.
        TextView row = new TextView(parent.getContext());
        row.setPadding(10, 10, 10, 10);
        Object item = items.get(position);
        // Any item that is not a FooterItem is cast to WeiboEntry, so another type in the list
        // throws ClassCastException.
        if (item instanceof FooterItem) {
            row.setText(((FooterItem) item).text);
            row.setOnClickListener(new WeiboMoreClickListener(view));
        } else {
            WeiboEntry entry = (WeiboEntry) item;
            row.setText(entry.name + ": " + entry.text + "  " + entry.time);
        }
        return row;
    }
}
