package unnamed;

import android.content.Context;
import android.os.AsyncTask;

/**
 * Opens an action about a user (toUID in its parameters) once the screen's own work is done: the action's screen, as ActionLauncher opens it.
 */
public final class UserActionTask extends AsyncTask {

    private Object context;
    private ActionItem item;
    private Object innerItem;

    /**
     * mode, extra and extra2 are accepted but not stored.
     */
    public UserActionTask(Context context, ActionItem item, int mode, Object innerItem, Object extra, Object extra2) {
        this.context = context;
        this.item = item;
        this.innerItem = innerItem;
    }

    @Override
    protected final Object doInBackground(Object[] params) {
        // No background work; the item is returned only so that onPostExecute runs on the UI
        // thread.
        return item;
    }

    @Override
    protected final void onPostExecute(Object result) {
        // innerItem must be an InnerItem or null, or the cast throws.
        ActionLauncher.launch((Context) context, item, (InnerItem) innerItem);
    }
}
