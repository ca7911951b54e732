package unnamed;

import android.widget.Toast;

/**
 * Runs on the UI thread: shows the answer to the username change.
 */
final class UsernameMessageRunnable implements Runnable {

    private ChangeUsernameRequest request;
    private String message;

    UsernameMessageRunnable(ChangeUsernameRequest request, String message) {
        this.request = request;
        this.message = message;
    }

    public final void run() {
        // The message is shown as given, on the activity two owners up.
        Toast.makeText(request.owner.owner.activity, message, Toast.LENGTH_SHORT).show();
    }
}
