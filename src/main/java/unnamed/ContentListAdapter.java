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
import cn.ralrotra.client3088934.view.CListFullView;

import java.util.List;

/**
 * Rows of a full list's content items: picture, title and summary. It shares the view's item list,
 * so later pages show after notifyDataSetChanged.
 */
public final class ContentListAdapter extends BaseAdapter {

    private Context context;
    /** Shown in a row until its picture has loaded. */
    private Object placeholder;
    List items;

    public ContentListAdapter(CListFullView view, Context context, Object placeholder, List items) {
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

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ContentItem item = (ContentItem) items.get(position);
        View row = convertView != null ? convertView
                : LayoutInflater.from(context).inflate(R.layout.clist_full_item, parent, false);
        ((TextView) row.findViewById(R.id.clist_full_item_title)).setText(item.title);
        ((TextView) row.findViewById(R.id.clist_full_item_summary)).setText(item.summary);
        int size = (int) (64 * context.getResources().getDisplayMetrics().density);
        ((BaseActivity) context).imageLoader.loadImage(context, ApiClient.resolveImageUrl(context, item.imageUrl, size, size),
                (ImageView) row.findViewById(R.id.clist_full_item_image), placeholder, size, size, null, 0);
        return row;
    }
}
