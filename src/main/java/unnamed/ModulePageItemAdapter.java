/*
 * List adapter over a module page's items. Each row shows the item's name and its icon, and the
 * icon is loaded through the activity's imageLoader.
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

import java.util.List;

/**
 * A module page's items: icon and name of each action.
 */
public class ModulePageItemAdapter extends BaseAdapter {

    private BaseActivity activity;
    private List items;

    public ModulePageItemAdapter(BaseActivity activity, List items) {
        this.activity = activity;
        this.items = items;
    }

    public int getCount() {
        return items.size();
    }

    public Object getItem(int position) {
        return items.get(position);
    }

    public long getItemId(int position) {
        // Uses the position as the id, because the items have no id of their own.
        return position;
    }

    public View getView(int position, View view, ViewGroup parent) {
        // Inflates only when there is no recycled row to reuse; it passes false so that the
        // ListView attaches the row itself.
        if (view == null) {
            view = LayoutInflater.from(activity).inflate(R.layout.module_page_item, parent, false);
        }
        // Casts each element to ActionItem, which holds for lists that ModulePage builds.
        ActionItem item = (ActionItem) items.get(position);
        ((TextView) view.findViewById(R.id.module_item_title)).setText(item.name);
        // Every reused row is rebound to this item's resolved icon URL.
        activity.imageLoader.loadImage(activity, ApiClient.resolveImageUrl(activity, item.iconUrl, 0, 0),
                (ImageView) view.findViewById(R.id.module_item_icon), null, 0, 0, null, 0);
        return view;
    }
}
