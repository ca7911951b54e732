/*
 * Loads the detail content on a worker thread and hands the outcome to the view. A loading flag on
 * the view stops a second run from starting while one is in progress. A successful load sets the
 * UI from the returned HTML. A failed status is posted as an action dialog, and an exception is
 * posted as an error dialog, both on the view's UI handler.
 */
package unnamed;

import cn.ralrotra.client3088934.view.CommodityDetailPageView;

public final class HtmlLoadTask implements Runnable {
    final CommodityDetailPageView view;

    public HtmlLoadTask(CommodityDetailPageView commodityDetailPageView) {
        this.view = commodityDetailPageView;
    }

    @Override
    public final void run() {
        // Only the catch block below clears the loading flag. After a success or a failed status
        // it stays set, and later runs return at once.
        if (!CommodityDetailPageView.isLoading(this.view)) {
            CommodityDetailPageView.setLoading(this.view, true);
            ApiClient.logDebug("ClientDebug", "StartLoadingHtml");
            try {
                CommodityDetailPageView.setDetailResult(this.view, ApiClient.loadDetail(CommodityDetailPageView.getBaseActivity(this.view), CommodityDetailPageView.getActionItem(this.view).url, CommodityDetailPageView.getActionItem(this.view).id, "", CommodityDetailPageView.getActionItem(this.view).params, 1, 0, "", "", 200, CommodityDetailPageView.getActionItem(this.view), true));
                ApiClient.logDebug("ClientDebug", "EndLoadingHtml");
                // On a failed status the progress dialog is left open and the status, which is an
                // ActionResult, is posted for HtmlResultPoster to show.
                if (!CommodityDetailPageView.getDetailResult(this.view).status.success) {
                    CommodityDetailPageView.getUiHandler(this.view).post(new HtmlResultPoster(this, CommodityDetailPageView.getDetailResult(this.view).status));
                    return;
                }
                // setUI is called from this thread with the HTML of the content; the progress
                // dialog is dismissed afterwards.
                this.view.setUI(CommodityDetailPageView.getBaseActivity(this.view), CommodityDetailPageView.getDetailResult(this.view).content.html);
                CommodityDetailPageView.getProgressDialog(this.view).dismiss();
            } catch (Exception e) {
                // The flag is cleared before the error dialog is posted, so a retry from that
                // dialog can load again.
                CommodityDetailPageView.setLoading(this.view, false);
                CommodityDetailPageView.getProgressDialog(this.view).dismiss();
                CommodityDetailPageView.getUiHandler(this.view).post(new ErrorDialogTask(this, e));
            }
        }
    }
}
