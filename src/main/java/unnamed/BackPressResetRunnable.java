package unnamed;

import cn.ralrotra.client3088934.MyApplication;

/**
 * Being a Runnable, the reset can be posted to a handler to run later.
 */
public final class BackPressResetRunnable implements Runnable {
	private MyApplication application;

	public BackPressResetRunnable(MyApplication application) {
		this.application = application;
	}

	public final void run() {
		// Clears the application's back-pressed flag; the flag is set false every time this runs.
		MyApplication.setBackPressed(this.application, false);
	}
}
