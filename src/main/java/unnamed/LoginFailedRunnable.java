package unnamed;

import android.widget.Toast;

/**
 * Runs on the UI thread: the login was refused; shows the server's message.
 */
final class LoginFailedRunnable implements Runnable {

    private LoginRequest request;
    private LoginResponse response;

    LoginFailedRunnable(LoginRequest request, LoginResponse response) {
        this.request = request;
        this.response = response;
    }

    public final void run() {
        // Must run on the UI thread; it shows the server's message exactly as received.
        Toast.makeText(request.owner.owner.activity, response.result.message, Toast.LENGTH_SHORT).show();
    }
}
