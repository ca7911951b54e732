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

import java.util.List;

/**
 * Rows of a full list (CListFullView): picture and title. It shares the view's item list, so later
 * pages show after notifyDataSetChanged.
 */
abstract class FullListAdapter extends BaseAdapter {

    Context context;
    /** Shown in a row until its picture has loaded. */
    Object placeholder;
    /**
     * This is the view's own list, not a copy, so added pages show once notifyDataSetChanged runs.
     */
    List items;

    FullListAdapter(Context context, Object placeholder, List items) {
        this.context = context;
        this.placeholder = placeholder;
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

    /** A row with the title, and the picture loaded at that size (dp). */
    View row(View convertView, ViewGroup parent, String title, String imageUrl, int dp) {
        // A recycled row is reused. Otherwise the row is inflated with the parent but not
        // attached, so its layout params apply.
        View row = convertView != null ? convertView
                : LayoutInflater.from(context).inflate(R.layout.clist_full_item, parent, false);
        ((TextView) row.findViewById(R.id.clist_full_item_title)).setText(title);
        // Converts dp to pixels by screen density, truncating; e.g. 60 dp at density 2.0 gives 120
        // px.
        int size = (int) (dp * context.getResources().getDisplayMetrics().density);
        ((BaseActivity) context).imageLoader.loadImage(context, ApiClient.resolveImageUrl(context, imageUrl, size, size),
                (ImageView) row.findViewById(R.id.clist_full_item_image), placeholder, size, size, null, 0);
        return row;
    }
}
