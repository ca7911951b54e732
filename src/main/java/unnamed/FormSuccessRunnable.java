/*
 * Shows the server's message for an accepted form as a long toast.
 */
package unnamed;

import android.widget.Toast;

import cn.ralrotra.client3088934.view.ActionView;

/**
 * The server took the form: its message shows.
 */
public class FormSuccessRunnable implements Runnable {

    private ActionView view;
    private String message;

    public FormSuccessRunnable(ActionView view, String message) {
        this.view = view;
        this.message = message;
    }

    @Override
    public void run() {
        // Toast.makeText needs a thread with a Looper, so post this runnable to the UI thread.
        Toast.makeText(ActionView.getActivity(view), message, Toast.LENGTH_LONG).show();
    }
}
