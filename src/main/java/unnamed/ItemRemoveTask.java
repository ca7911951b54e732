package unnamed;

import android.view.View;
import android.widget.TextView;

import cn.ralrotra.client3088934.R;
import cn.ralrotra.client3088934.view.CListView;

/**
 * Removes one item from its list and shows the empty layout when none remain.
 */
final class ItemRemoveTask implements Runnable {
    private ListItemDeleteTask holder;

    ItemRemoveTask(ListItemDeleteTask ListItemHolder) {
        this.holder = ListItemHolder;
    }

    public final void run() {
        this.holder.parent.owner.adapter.items.remove(this.holder.parent.owner.item);
        // With no items left the list is hidden and the no-data message shown instead of
        // refreshing the adapter.
        if (this.holder.parent.owner.adapter.items.size() == 0) {
            CListView.getContentList(this.holder.parent.owner.adapter.listView).setVisibility(View.GONE);
            CListView.getEmptyLayout(this.holder.parent.owner.adapter.listView).setVisibility(View.VISIBLE);
            ((TextView) this.holder.parent.owner.adapter.listView.findViewById(R.id.textview)).setText(this.holder.parent.owner.adapter.context.getResources().getString(R.string.HomeCListViewNoData));
            return;
        }
        CListView.getListAdapter(this.holder.parent.owner.adapter.listView).notifyDataSetChanged();
    }
}
