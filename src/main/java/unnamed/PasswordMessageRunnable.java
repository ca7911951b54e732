package unnamed;

import android.widget.Toast;

/**
 * Runs on the UI thread: shows the server's answer to the password change.
 */
final class PasswordMessageRunnable implements Runnable {

    private ChangePasswordRequest request;
    private String message;

    PasswordMessageRunnable(ChangePasswordRequest request, String message) {
        this.request = request;
        this.message = message;
    }

    /**
     * Shows the server's text as it is, success or failure.
     */
    public final void run() {
        Toast.makeText(request.owner.owner.activity, message, Toast.LENGTH_SHORT).show();
    }
}
