/*
 * Builds each row of a full list from an ImageItem through the base adapter's row helper, then
 * hides the summary and forces the picture into a fixed square.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import cn.ralrotra.client3088934.R;
import cn.ralrotra.client3088934.view.CListFullView;

import java.util.List;

/**
 * Rows of a full list's image items: a large picture with its title.
 */
public final class ImageItemListAdapter extends FullListAdapter {

    public ImageItemListAdapter(CListFullView view, Context context, Object placeholder, List items) {
        super(context, placeholder, items);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ImageItem item = (ImageItem) items.get(position);
        View row = row(convertView, parent, item.title, item.imageUrl, 120);
        row.findViewById(R.id.clist_full_item_summary).setVisibility(View.GONE);
        // This converts 120 dp to pixels, so at a density of 2.0 the picture is 240 by 240 px.
        int size = (int) (120 * context.getResources().getDisplayMetrics().density);
        View image = row.findViewById(R.id.clist_full_item_image);
        // The size is set on every call, so a recycled row becomes square whatever size it had
        // before.
        image.getLayoutParams().width = size;
        image.getLayoutParams().height = size;
        return row;
    }
}
