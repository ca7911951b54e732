/*
 * Fetches user info on a worker thread. It posts a UserInfoUpdateRunnable to the view's handler
 * only when the result reports success; a failed result does nothing, and exceptions are only
 * printed.
 */
package unnamed;

import cn.ralrotra.client3088934.view.WeShopUserInfoView;

final class UserInfoFetchTask implements Runnable {
    final UserInfoActivityResultHandler handler;

    UserInfoFetchTask(UserInfoActivityResultHandler handler) {
        super();
        this.handler = handler;
    }

    @Override
    public final void run() {
        try {
            ApiResult result = ApiClient.getUserInfo(WeShopUserInfoView.getActivity(handler.view));
            if (result.result.success) {
                WeShopUserInfoView.getHandler(handler.view).post(new UserInfoUpdateRunnable(this,result));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
