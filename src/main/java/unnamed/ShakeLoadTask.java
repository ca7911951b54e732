/*
 * Loads the shake's item off the UI thread through ApiClient, then, on the UI thread, hands it to
 * the shake view and picks what to show. doInBackground keeps any exception's message in error for
 * onPostExecute, and a null result means the load failed.
 */
package unnamed;

import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import cn.ralrotra.client3088934.BaseActivity;
import cn.ralrotra.client3088934.R;
import cn.ralrotra.client3088934.view.CShakeView;

/**
 * Asks the server for the shake's item, then shows it; no item shows the "nothing this time"
 * dialog, a failure the server's message (or the network failure).
 */
public class ShakeLoadTask extends AsyncTask {

    private CShakeView view;
    private String error;

    public ShakeLoadTask(CShakeView view) {
        this.view = view;
    }

    @Override
    protected Object doInBackground(Object[] params) {
        try {
            // The view's activity must be a BaseActivity, because its actionItem is passed to the
            // request.
            BaseActivity activity = (BaseActivity) CShakeView.getActivity(view);
            return ApiClient.loadShakeItem(activity, activity.actionItem);
        } catch (Exception e) {
            error = e.getMessage();
            return null;
        }
    }

    @Override
    protected void onPostExecute(Object result) {
        ShakeItem item = (ShakeItem) result;
        // The item is passed to the view even when it is null.
        CShakeView.setShakeItem(view, item);
        // Cases in order: no item gives the network message plus the error text if there is one; a
        // refused status gives the server's message; success with no actions gives the empty
        // dialog; otherwise the item is shown.
        if (item == null) {
            Toast.makeText(CShakeView.getActivity(view), CShakeView.getActivity(view).getString(R.string.FailNetWork)
                    + (error != null ? ": " + error : ""), Toast.LENGTH_SHORT).show();
        } else if (!item.status.success) {
            Toast.makeText(CShakeView.getActivity(view), item.status.message, Toast.LENGTH_SHORT).show();
        } else if (item.actions.isEmpty()) {
            // Posted to the main looper, so the empty dialog runs after this callback returns.
            new Handler(Looper.getMainLooper()).post(new ShakeEmptyRunnable(view));
        } else {
            CShakeView.showItem(view);
        }
    }
}
