/*
 * Fills each row of a full content list with an item's picture, title and summary, and makes a tap
 * open the item.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.ralrotra.client3088934.R;
import cn.ralrotra.client3088934.view.CListFullView;

import java.util.List;

/**
 * Rows of a full list's content items: picture, title and summary.
 */
public final class ContentListAdapter extends FullListAdapter {

    public ContentListAdapter(CListFullView view, Context context, Object placeholder, List items) {
        super(context, placeholder, items);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ContentItem item = (ContentItem) items.get(position);
        // The shared row() helper reuses or inflates the row and sets the title and picture.
        View row = row(convertView, parent, item.title, item.imageUrl, 64);
        ((TextView) row.findViewById(R.id.clist_full_item_summary)).setText(item.summary);
        // A new listener is set on each call, so a recycled row always opens the item now shown in
        // it, not the earlier one.
        row.setOnClickListener(new ContentItemClickListener(this, item));
        return row;
    }
}
