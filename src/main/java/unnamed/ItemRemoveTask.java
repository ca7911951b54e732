/*
 * Runs after a list item is deleted: it removes that item from the CListView adapter's list and
 * refreshes the list. The item and the adapter are reached through the chain from the delete task
 * to its parent and owner.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import cn.ralrotra.client3088934.R;
import cn.ralrotra.client3088934.view.CListView;

final class ItemRemoveTask implements Runnable {
    private ListItemDeleteTask task;

    ItemRemoveTask(ListItemDeleteTask task) {
        this.task = task;
    }

    public final void run() {
        this.task.parent.owner.adapter.items.remove(this.task.parent.owner.item);
        // When the last item is removed, the list is hidden and the empty layout is shown with the
        // no-data text. Otherwise the list adapter is told that its data changed.
        if (this.task.parent.owner.adapter.items.size() == 0) {
            CListView.getContentList(this.task.parent.owner.adapter.listView).setVisibility(View.GONE);
            CListView.getEmptyLayout(this.task.parent.owner.adapter.listView).setVisibility(View.VISIBLE);
            ((TextView) this.task.parent.owner.adapter.listView.findViewById(R.id.textview)).setText(this.task.parent.owner.adapter.context.getResources().getString(R.string.HomeCListViewNoData));
            return;
        }
        CListView.getListAdapter(this.task.parent.owner.adapter.listView).notifyDataSetChanged();
    }
}
