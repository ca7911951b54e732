/*
 * Adapts content items to a grid. Each cell shows a picture sized to the given width at a 4:3
 * ratio, with the title below, and a tap goes to ContentItemClickListener. update swaps in a new
 * list and redraws.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.ralrotra.client3088934.BaseActivity;
import cn.ralrotra.client3088934.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Grid adapter for content items shown as a picture with its title.
 */
public final class GridImgTxtAdapter extends BaseAdapter {

    private BaseActivity activity;
    private int itemWidth;
    /**
     * Starts empty so the grid can be shown before the first update.
     */
    private List items = new ArrayList();

    public GridImgTxtAdapter(BaseActivity activity, int itemWidth) {
        this.activity = activity;
        this.itemWidth = itemWidth;
    }

    /** Shows the items given. */
    public void update(Object items) {
        // The list is held, not copied, and must contain ContentItem, or the cast in getView
        // fails.
        this.items = (List) items;
        notifyDataSetChanged();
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
        View view = convertView != null ? convertView
                : LayoutInflater.from(activity).inflate(R.layout.grid_imgtxt_item, parent, false);
        ContentItem item = (ContentItem) items.get(position);
        ImageView image = (ImageView) view.findViewById(R.id.imgtxt_image);
        // The height is three quarters of the width; for example, width 200 gives 150 for both the
        // URL and the loader.
        activity.imageLoader.loadImage(activity, ApiClient.imageUrl(activity, item.imageUrl, itemWidth, itemWidth * 3 / 4),
                image, activity.defaultImage, itemWidth, itemWidth * 3 / 4, null, 0);
        ((TextView) view.findViewById(R.id.imgtxt_title)).setText(item.title);
        // A new listener is set on every bind, so a recycled cell opens its current item.
        view.setOnClickListener(new ContentItemClickListener(this, item));
        return view;
    }
}
