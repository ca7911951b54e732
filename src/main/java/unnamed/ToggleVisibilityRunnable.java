/*
 * Switches the main screen between the native main UI and the full image. The exact string "hide"
 * shows the image and hides the UI, and any other value does the opposite. The value is converted
 * with toString, so it must not be null.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3088934.R;
import cn.ralrotra.client3088934.main;

public final class ToggleVisibilityRunnable implements Runnable {

    private main activity;
    private Object value;

    public ToggleVisibilityRunnable(main activity, Object value) {
        this.activity = activity;
        this.value = value;
    }

    public final void run() {
        if ("hide".equals(value.toString())) {
            activity.findViewById(R.id.mainui).setVisibility(View.GONE);
            activity.findViewById(R.id.mainui_image).setVisibility(View.VISIBLE);
        } else {
            activity.findViewById(R.id.mainui).setVisibility(View.VISIBLE);
            activity.findViewById(R.id.mainui_image).setVisibility(View.GONE);
        }
    }
}
