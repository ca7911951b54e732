package unnamed;

import android.os.AsyncTask;
import android.widget.LinearLayout;

import cn.ralrotra.client3088934.view.WeShopPersonalCenterView;

/**
 * Slides the personal center's pulled-down header back up: from the part shown (the first value)
 * by the step (the second, negative) until it is hidden.
 */
public final class DrawerSlideTask extends AsyncTask {

    private WeShopPersonalCenterView view;

    public DrawerSlideTask(WeShopPersonalCenterView view) {
        this.view = view;
    }

    @Override
    protected Object doInBackground(Object[] params) {
        int shown = (Integer) params[0];
        int step = (Integer) params[1];
        // The step must be negative, or this loop never ends. For example, 150 shown with a step
        // of -20 publishes 130, 110 and so on down to 10, then 0.
        while (shown > 0) {
            // The value is clamped at 0 so the last update hides the header fully.
            shown = Math.max(0, shown + step);
            publishProgress(shown);
            try {
                // About 10 ms passes between frames.
                Thread.sleep(10);
            } catch (InterruptedException e) {
                return null;
            }
        }
        return null;
    }

    @Override
    protected void onProgressUpdate(Object[] values) {
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) WeShopPersonalCenterView.getHeaderLayout(view).getLayoutParams();
        // The top margin is minus the hidden part, that is 150dp minus the shown part. With 0
        // shown it is -150dp, so the header sits entirely above.
        params.topMargin = -(BitmapUtil.dipToPx(WeShopPersonalCenterView.getHostContext(view), 150f) - (Integer) values[0]);
        WeShopPersonalCenterView.getHeaderLayout(view).setLayoutParams(params);
    }
}
