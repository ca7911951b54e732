/*
 * Handles a tap on the advert picture by launching the task's first ActionItem, if there is one.
 * It then removes the pending hide task from the activity's handler and hides the advert layer at
 * once, so the delayed hide cannot run later.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3088934.HtmlModeActivity;

final class AdvertClickListener implements View.OnClickListener {

    AdvertClickListener(AdvertImageLoadTask task) {
        loader = task;
    }

    public final void onClick(View view) {
        if (loader.items.size() > 0) {
            ActionLauncher.launch(loader.activity, (ActionItem)loader.items.get(0), null);
            loader.activity.handler.removeCallbacks(HtmlModeActivity.getHideAdvertTask(loader.activity));
            HtmlModeActivity.getRootLayout(loader.activity).setVisibility(View.GONE);
        }
    }

    private AdvertImageLoadTask loader;
}
