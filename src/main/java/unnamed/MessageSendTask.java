/*
 * Sends one message through ApiClient.sendMessage in doInBackground and reports the result on the
 * UI thread in onPostExecute. The input is cleared only when the server reports success.
 */
package unnamed;

import android.app.Activity;
import android.os.AsyncTask;
import android.widget.EditText;
import android.widget.Toast;

import cn.ralrotra.client3088934.R;
import cn.ralrotra.client3088934.view.WeShopMessageHistroyListView;

/**
 * Sends a message off the screen's thread; sent, the box is emptied and the server's word shown,
 * else its message (or the network failure) in a dialog.
 */
public final class MessageSendTask extends AsyncTask {

    private WeShopMessageHistroyListView view;
    private EditText input;
    private String toUid;
    private String content;

    public MessageSendTask(WeShopMessageHistroyListView view, EditText input, String toUid) {
        this.view = view;
        this.input = input;
        this.toUid = toUid;
        // The text is read on the creating thread, so edits made after the task is built are not
        // sent, and the background step never touches the view.
        content = input.getText().toString();
    }

    @Override
    protected final Object doInBackground(Object[] params) {
        try {
            return ApiClient.sendMessage(view.getContext(), toUid, content);
        } catch (Exception e) {
            e.printStackTrace();
            // Null tells onPostExecute that the call threw, which it reports as a network failure.
            return null;
        }
    }

    @Override
    protected final void onPostExecute(Object result) {
        ActionResult status = (ActionResult) result;
        if (status == null) {
            // Casts the view's context to Activity, so the view must sit in an Activity.
            ActionLauncher.showError((Activity) view.getContext(), view.getContext().getString(R.string.FailNetWork), null);
        } else if (!status.success) {
            // The status object goes along with the server's own message.
            ActionLauncher.showError((Activity) view.getContext(), status.message, status);
        } else {
            input.setText("");
            Toast.makeText(view.getContext(), status.message, Toast.LENGTH_SHORT).show();
        }
    }
}
