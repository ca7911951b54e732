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
 * Rows of a full list's image items: a large picture with its title. It shares the view's item
 * list, so later pages show after notifyDataSetChanged.
 */
public final class ImageItemListAdapter extends BaseAdapter {

    private Context context;
    /** Shown in a row until its picture has loaded. */
    private Object placeholder;
    List items;

    public ImageItemListAdapter(CListFullView view, Context context, Object placeholder, List items) {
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
        ImageItem item = (ImageItem) items.get(position);
        View row = convertView != null ? convertView
                : LayoutInflater.from(context).inflate(R.layout.clist_full_item, parent, false);
        ((TextView) row.findViewById(R.id.clist_full_item_title)).setText(item.title);
        row.findViewById(R.id.clist_full_item_summary).setVisibility(View.GONE);
        int size = (int) (120 * context.getResources().getDisplayMetrics().density);
        ImageView image = (ImageView) row.findViewById(R.id.clist_full_item_image);
        image.getLayoutParams().width = size;
        image.getLayoutParams().height = size;
        ((BaseActivity) context).imageLoader.loadImage(context, ApiClient.resolveImageUrl(context, item.imageUrl, size, size),
                image, placeholder, size, size, null, 0);
        return row;
    }
}
