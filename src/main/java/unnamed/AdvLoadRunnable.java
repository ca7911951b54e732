package unnamed;

import android.widget.ImageView;

import cn.ralrotra.client3088934.HtmlModeActivity;
import cn.ralrotra.client3088934.R;

/**
 * Starts loading the advert's picture into the advert layer, on the screen's thread.
 */
final class AdvLoadRunnable implements Runnable {

    private HtmlModeActivity activity;

    AdvLoadRunnable(HtmlModeActivity activity) {
        this.activity = activity;
    }

    public final void run() {
        // Reads activity.advInfo when it runs, so it must be set by then. The task gets the same
        // items list the click later reads.
        new AdvertImageLoadTask(activity, activity, (ImageView) activity.findViewById(R.id.adv_image), activity.advInfo.items)
                .execute(new String[] {ApiClient.resolveImageUrl(activity, activity.advInfo.imageUrl, 0, 0)});
    }
}
