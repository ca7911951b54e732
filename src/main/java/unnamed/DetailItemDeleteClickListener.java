package unnamed;

import android.view.View;

/**
 * Deletes the user's own comment of a detail page's preview row, off the UI thread.
 */
final class DetailItemDeleteClickListener implements View.OnClickListener
{
    final DetailCommentAdapter adapter;
    final Comment item;
    final int position;

    DetailItemDeleteClickListener(DetailCommentAdapter adapter, Comment item, int position)
    {
        this.adapter = adapter;
        this.item = item;
        this.position = position;
    }

    @Override
    public final void onClick(View v)
    {
        // A new thread per tap keeps the delete call off the UI thread. The work reads the
        // adapter, item and position from this listener.
        new Thread(new DetailItemDeleteRunnable(this)).start();
    }
}
