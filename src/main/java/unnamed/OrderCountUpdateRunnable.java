/*
 * Shows the five order status counts from an OrderCountResult on the user info screen.
 * OrderCountFetchTask posts it to the view's handler, so it runs on that handler's thread. It
 * hides the loading view first, then treats each count the same way.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3088934.view.WeShopUserInfoView;

final class OrderCountUpdateRunnable implements Runnable {
    private OrderCountFetchTask task;
    private OrderCountResult    result;

    OrderCountUpdateRunnable(OrderCountFetchTask task, OrderCountResult result) {
        super();
        this.task = task;
        this.result = result;
    }

    @Override
    public final void run() {
        // The loading view is hidden even when every count is zero.
        WeShopUserInfoView.getLoadingView(task.view).setVisibility(View.GONE);
        // A count above zero is shown as text, so 3 becomes "3" through string concatenation. A
        // count of zero or below hides its badge, so a badge from an earlier load does not stay
        // visible.
        if (result.firstStatusCount > 0) {
            WeShopUserInfoView.getFirstStatusCountText(task.view).setVisibility(View.VISIBLE);
            WeShopUserInfoView.getFirstStatusCountText(task.view).setText("" + result.firstStatusCount);
        } else {
            WeShopUserInfoView.getFirstStatusCountText(task.view).setVisibility(View.GONE);
        }
        if (result.secondStatusCount > 0) {
            WeShopUserInfoView.getSecondStatusCountText(task.view).setVisibility(View.VISIBLE);
            WeShopUserInfoView.getSecondStatusCountText(task.view).setText("" + result.secondStatusCount);
        } else {
            WeShopUserInfoView.getSecondStatusCountText(task.view).setVisibility(View.GONE);
        }
        if (result.thirdStatusCount > 0) {
            WeShopUserInfoView.getThirdStatusCountText(task.view).setVisibility(View.VISIBLE);
            WeShopUserInfoView.getThirdStatusCountText(task.view).setText("" + result.thirdStatusCount);
        } else {
            WeShopUserInfoView.getThirdStatusCountText(task.view).setVisibility(View.GONE);
        }
        if (result.fourthStatusCount > 0) {
            WeShopUserInfoView.getFourthStatusCountText(task.view).setVisibility(View.VISIBLE);
            WeShopUserInfoView.getFourthStatusCountText(task.view).setText("" + result.fourthStatusCount);
        } else {
            WeShopUserInfoView.getFourthStatusCountText(task.view).setVisibility(View.GONE);
        }
        if (result.fifthStatusCount > 0) {
            WeShopUserInfoView.getFifthStatusCountText(task.view).setVisibility(View.VISIBLE);
            WeShopUserInfoView.getFifthStatusCountText(task.view).setText("" + result.fifthStatusCount);
        } else {
            WeShopUserInfoView.getFifthStatusCountText(task.view).setVisibility(View.GONE);
        }
    }
}
