/*
 * Grid adapter that turns ActionItem entries into icon-and-name cells, recycling inflated views
 * through an ItemViewHolder stored as each view's tag. Each bind swaps the icon size in the item's
 * URL for one matching the screen density. It then loads the image asynchronously through the
 * activity's image loader and sets a click listener. A global style id picks between two layouts:
 * with style 26 every item is a normal entry with an optional unread badge. Otherwise the final
 * position becomes a fixed entry that opens the options screen.
 */
package unnamed;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.ralrotra.client3088934.MyApplication;
import cn.ralrotra.client3088934.R;
import cn.ralrotra.client3088934.main;

import java.util.ArrayList;

public final class ItemAdapter extends BaseAdapter {

    final main activity;
    Context context;
    private ArrayList items;
    private LayoutInflater inflater;

    public ItemAdapter(main activity, Context context, ArrayList items) {
        super();
        this.activity = activity;
        this.context = context;
        // The list is held by reference, so changes made to it elsewhere appear on the next
        // getCount or getView.
        this.items = items;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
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

    public final View getView(int position, View view, ViewGroup parent) {
        ItemViewHolder holder = null;
        ActionItem item = (ActionItem) items.get(position);
        // A recycled view is reused only if its tag is an ItemViewHolder; anything else gets a
        // freshly inflated cell and a new holder.
        if (view != null && view.getTag() != null && (view.getTag() instanceof ItemViewHolder)) {
            holder = (ItemViewHolder) view.getTag();
        } else {
            holder = new ItemViewHolder(this);
            view = inflater.inflate(R.layout.mainitem, null);
            view.findViewById(R.id.mainitem);
            holder.icon = (ImageView) view.findViewById(R.id.mainitem_icon);
            holder.name = (TextView) view.findViewById(R.id.mainitem_name);
            holder.count = (TextView) view.findViewById(R.id.mainitem_count);
            view.setTag(holder);
        }
        DisplayMetrics metrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        // pick the icon size matching the screen density
        String iconUrl = item.iconUrl;
        // The URL's "32x32" segment is replaced by density: 0.75 gives 48x48, 1.5 gives 96x96 and
        // 2 gives 128x128, while 1.0 or any other density gives 64x64. For example, at density 1.5
        // ".../32x32/a.png" becomes ".../96x96/a.png". A URL without that segment is left
        // unchanged.
        if (metrics.density == 0.75d) {
            iconUrl = iconUrl.replace("32x32", "48x48");
        } else if (metrics.density != 1.0d) {
            if (metrics.density == 1.5d) {
                iconUrl = iconUrl.replace("32x32", "96x96");
            } else if (metrics.density == 2d) {
                iconUrl = iconUrl.replace("32x32", "128x128");
            } else {
                iconUrl = iconUrl.replace("32x32", "64x64");
            }
        } else {
            iconUrl = iconUrl.replace("32x32", "64x64");
        }
        holder.name.setText(item.name);
        // Outside style 26 the last position is taken over by the built-in options entry, so the
        // item stored there never gets its own icon, name or click action.
        if (MyApplication.styleId != 26) {
            if (position != items.size() - 1) {
                activity.imageLoader.loadImage(context, ApiClient.resolveImageUrl(context, iconUrl, 0, 0), holder.icon, null, 0, 0, null, 0);
                view.setOnClickListener(new ActionItemClickListener(this, item));
            } else {
                holder.icon.setImageResource(R.drawable.added);
                holder.name.setText(activity.getResources().getString(R.string.otherservice));
                view.setOnClickListener(new OptionsClickListener(this));
            }
        } else {
            activity.imageLoader.loadImage(context, ApiClient.resolveImageUrl(context, iconUrl, 0, 0), holder.icon, null, 0, 0, null, 0);
            // The badge shows only when badges are enabled, the item's type id is 250 and the
            // global message count is positive. For example, a count of 3 shows "3"; otherwise the
            // badge view is hidden.
            if (main.isBadgeEnabled(activity) && item.typeId == 250 && MyApplication.messageCount > 0) {
                holder.count.setVisibility(View.VISIBLE);
                holder.count.setText((new StringBuilder()).append("").append(MyApplication.messageCount).toString());
            } else {
                holder.count.setVisibility(View.GONE);
            }
            view.setOnClickListener(new ActionClickListener(this, item));
        }
        return view;
    }
}
