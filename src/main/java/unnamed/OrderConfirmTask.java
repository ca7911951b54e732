package unnamed;

import android.content.Context;
import android.os.AsyncTask;
import android.widget.Toast;

import cn.ralrotra.client3088934.BaseActivity;
import cn.ralrotra.client3088934.R;

/**
 * Runs an order's action on the server (confirm receipt, actionType 243) and tells its answer; the
 * screen that started it then hears of the change as of a page that returns 60235.
 */
public final class OrderConfirmTask extends AsyncTask {

    private Context context;
    private ActionItem action;
    private LoadingDialog dialog;

    /**
     * The dialog appears as soon as the task is built, before execute is called.
     */
    public OrderConfirmTask(Context context, ActionItem action) {
        this.context = context;
        this.action = action;
        dialog = LoadingDialog.create(context);
        dialog.show();
    }

    @Override
    protected Object doInBackground(Object[] params) {
        try {
            return ApiClient.runOrderAction(context, action);
        } catch (Exception e) {
            e.printStackTrace();
            // Null means the action could not run; onPostExecute then shows the load-failed text.
            return null;
        }
    }

    @Override
    protected void onPostExecute(Object data) {
        dialog.dismiss();
        ActionResult result = (ActionResult) data;
        // The server's message is shown whether or not it reports success.
        Toast.makeText(context, result == null ? context.getString(R.string.message_load_failed) : result.message,
                Toast.LENGTH_SHORT).show();
        // Only a successful answer notifies the screen, and only when the context is a
        // BaseActivity with a callback set.
        if (result != null && result.success && context instanceof BaseActivity
                && ((BaseActivity) context).resultCallback != null) {
            ((BaseActivity) context).resultCallback.onActivityResult(60234, 60235, null);
        }
    }
}
