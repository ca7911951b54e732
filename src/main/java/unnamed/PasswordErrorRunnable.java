package unnamed;

import android.widget.Toast;

import cn.ralrotra.client3088934.R;

/**
 * Runs on the UI thread: the password change call failed (network or answer); tells so.
 */
final class PasswordErrorRunnable implements Runnable {

    private ChangePasswordRequest request;
    private Exception exception;

    /**
     * The exception is kept, but the same network-failure text is shown for every failure.
     */
    PasswordErrorRunnable(ChangePasswordRequest request, Exception exception) {
        this.request = request;
        this.exception = exception;
    }

    public final void run() {
        Toast.makeText(request.owner.owner.activity, R.string.FailNetWork, Toast.LENGTH_SHORT).show();
    }
}
