/*
 * On a long press, shows an OK/cancel dialog. OK hands this listener to
 * ListItemDeleteConfirmListener, which reads the adapter and item from its fields to delete the
 * item.
 */
package unnamed;

import android.app.AlertDialog;
import android.view.View;

import cn.ralrotra.client3088934.R;

/**
 * A long press on a list row: asks whether to delete its item.
 */
final class ListItemLongClickListener implements View.OnLongClickListener {

    final ListItemAdapter adapter;
    final ContentItem item;

    ListItemLongClickListener(ListItemAdapter adapter, ContentItem item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public final boolean onLongClick(View v) {
        new AlertDialog.Builder(adapter.context).setTitle(R.string.dialog_title_notice)
                .setMessage(R.string.clist_delete_confirm)
                .setPositiveButton(R.string.dialog_ok, new ListItemDeleteConfirmListener(this))
                .setNegativeButton(R.string.dialog_cancel, null).show();
        // Returning true consumes the press, so no click follows it.
        return true;
    }
}
