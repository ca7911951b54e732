package unnamed;

import android.content.DialogInterface;

/**
 * The delete confirmation's OK: deletes the item on the server.
 */
final class ListItemDeleteConfirmListener implements DialogInterface.OnClickListener {

    final ListItemLongClickListener owner;

    ListItemDeleteConfirmListener(ListItemLongClickListener owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // The delete runs as an AsyncTask, which keeps the network call off the UI thread; the
        // dialog closes on its own.
        new ListItemDeleteTask(this).execute();
    }
}
