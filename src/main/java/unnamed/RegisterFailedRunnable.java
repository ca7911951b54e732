package unnamed;

import android.widget.Toast;

/**
 * Tells that the device registration was refused, with the server's message.
 */
final class RegisterFailedRunnable implements Runnable {

    private RegisterTask task;

    RegisterFailedRunnable(RegisterTask task) {
        this.task = task;
    }

    public final void run() {
        // Reads the message from the task's stored result, so task.result must be set before this
        // runs.
        Toast.makeText(task.context, task.result.result.message, Toast.LENGTH_LONG).show();
    }
}
