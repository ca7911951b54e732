package unnamed;

import cn.ralrotra.client3088934.HtmlModeActivity;

import java.util.concurrent.TimeUnit;

/**
 * Runs on its own thread when HtmlModeActivity starts: shows the advert and waits for its picture
 * (or its failure), then sets up the web view on the screen's thread and schedules the advert's
 * hiding once its time is up.
 */
public final class PageLoadThread implements Runnable {

    final HtmlModeActivity activity;

    public PageLoadThread(HtmlModeActivity activity) {
        this.activity = activity;
    }

    public final void run() {
        // Without an advert, or with an empty picture URL, the web view is set up with no wait.
        if (activity.advInfo != null && activity.advInfo.imageUrl.length() > 0) {
            activity.handler.post(new AdvLoadRunnable(activity));
            try {
                // The wait is capped at 10 seconds, so a picture that never arrives cannot stall
                // the page.
                HtmlModeActivity.getReadyLatch().await(10, TimeUnit.SECONDS);
            } catch (InterruptedException e) {
                // An interrupt only logs, and setup goes on as if the wait had ended.
                ApiClient.log("advert wait interrupted");
            }
        }
        // This is posted before the hide task, so the web view is set up before the advert layer
        // goes.
        activity.handler.post(new HtmlModeInitializer(this));
        // a shown advert stays for its time; without one the advert layer goes at once
        activity.handler.postDelayed(HtmlModeActivity.getHideAdvertTask(activity),
                HtmlModeActivity.isAdvertShown(activity) ? activity.advInfo.duration : 0);
    }
}
