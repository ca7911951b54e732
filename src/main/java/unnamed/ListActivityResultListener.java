/*
 * Handles activity results for a CListView. It acts only when the request code is 60234, the code
 * ContentOpenTask uses for mode 1, and the item's actionCode is 261. It then empties the list
 * adapter's items, notifies the adapter, and starts ListReloadTask on a new thread.
 */
package unnamed;

import android.content.Intent;

import cn.ralrotra.client3088934.view.CListView;

public final class ListActivityResultListener implements ActivityResultCallback {

    /**
     * Package-visible so ListReloadTask, which receives this listener, can reach the list view.
     */
    final CListView listView;

    private ActionItem item;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if ((requestCode == 60234)
                && (item.actionCode == 261)) {
            CListView.getListAdapter(listView).items.clear();
            CListView.getListAdapter(listView).notifyDataSetChanged();
            new Thread(new ListReloadTask(this)).start();
        }
    }

    public ListActivityResultListener(CListView listView, ActionItem item) {
        this.listView = listView;
        this.item = item;
    }

}
