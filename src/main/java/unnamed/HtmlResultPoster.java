/*
 * Runs on the UI handler after a failed detail load and shows the view's action dialog for the
 * returned ActionResult, in the view's base activity.
 */
package unnamed;

import cn.ralrotra.client3088934.view.CommodityDetailPageView;

 final class HtmlResultPoster implements Runnable {
    private HtmlLoadTask task;
    private ActionResult result;

    HtmlResultPoster(HtmlLoadTask htmlLoadTask, ActionResult actionResult) {
        this.task = htmlLoadTask;
        this.result = actionResult;
    }

    @Override
    public final void run() {
        this.task.view.showActionDialog(CommodityDetailPageView.getBaseActivity(this.task.view), this.result);
    }
}
