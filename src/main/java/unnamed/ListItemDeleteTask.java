package unnamed;

import android.os.AsyncTask;

import cn.ralrotra.client3088934.R;
import cn.ralrotra.client3088934.view.CListView;

/**
 * Deletes a list item on the server; once it is gone there, it is taken out of the list. A
 * failure tells the server's message, or the network-failure message.
 */
final class ListItemDeleteTask extends AsyncTask {

    final ListItemDeleteConfirmListener parent;

    ListItemDeleteTask(ListItemDeleteConfirmListener parent) {
        this.parent = parent;
    }

    @Override
    protected Object doInBackground(Object[] params) {
        try {
            // The list's action item together with the row's id identifies what to delete.
            return ApiClient.deleteListItem(parent.owner.adapter.context,
                    CListView.getActionItem(parent.owner.adapter.listView), parent.owner.item.id);
        } catch (Exception e) {
            ApiClient.logDebug("CListView", String.valueOf(e));
            // Any exception becomes null, which onPostExecute reports as a network failure.
            return null;
        }
    }

    @Override
    protected void onPostExecute(Object answer) {
        // answer is an ActionResult or null.
        ActionResult result = (ActionResult) answer;
        if (result == null) {
            ActionLauncher.showError(CListView.getActivity(parent.owner.adapter.listView),
                    parent.owner.adapter.context.getString(R.string.FailNetWork), null);
        } else if (!result.success) {
            ActionLauncher.showError(CListView.getActivity(parent.owner.adapter.listView), result.message, result);
        } else {
            // Only a successful answer removes the row. onPostExecute is already on the UI thread,
            // so the removal runs directly.
            new ItemRemoveTask(this).run();
        }
    }
}
