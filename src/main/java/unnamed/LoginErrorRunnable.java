package unnamed;

import android.widget.Toast;

import cn.ralrotra.client3088934.R;

/**
 * Runs on the UI thread: the login call failed (network or answer); tells so.
 */
final class LoginErrorRunnable implements Runnable {

    private LoginRequest request;
    private Exception exception;

    LoginErrorRunnable(LoginRequest request, Exception exception) {
        this.request = request;
        this.exception = exception;
    }

    public final void run() {
        // The exception is not shown; every failure gives the network-failure text. Must run on
        // the UI thread.
        Toast.makeText(request.owner.owner.activity, R.string.FailNetWork, Toast.LENGTH_SHORT).show();
    }
}
