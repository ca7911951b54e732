/*
 * Fetches the order counts for the user info screen on a background thread. It builds the
 * order-number URL from UrlBuilder's server URL, extension and common parameters, sends it with
 * HttpClient, and parses the response text into an OrderCountResult. On success, the view update
 * is posted to the view's handler; exceptions are only printed.
 */
package unnamed;

import cn.ralrotra.client3088934.BaseActivity;
import cn.ralrotra.client3088934.view.WeShopUserInfoView;

public final class OrderCountFetchTask implements Runnable {
    final WeShopUserInfoView view;

    public OrderCountFetchTask(WeShopUserInfoView userInfoView) {
        super();
        this.view = userInfoView;
    }

    @Override
    public final void run() {
        try {
            BaseActivity activity = WeShopUserInfoView.getActivity(view);
            String url = UrlBuilder.getServerUrl(activity,"") + "/weshop/order/wsordernumber." + UrlBuilder.extension + "?" + UrlBuilder.getCommonParams(activity);
            String response = HttpClient.request(activity,url,0,true,false).toString();
            OrderCountResult result = new OrderCountResult(response);
            if (result.status.success) {
                WeShopUserInfoView.getHandler(view).post(new OrderCountUpdateRunnable(this,result));
            } else {
                // Called from this background thread; showMessage posts the message to the UI thread itself.
                WeShopUserInfoView.showMessage(view,WeShopUserInfoView.getActivity(view),result.status.message);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
