/*
 * Applies freshly fetched user info to the view on the handler's thread. It stores the info, then
 * shows the section layout only if the stored info and its section are both present.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3088934.view.WeShopUserInfoView;

final class UserInfoUpdateRunnable implements Runnable {
    private ApiResult         result;
    private UserInfoFetchTask task;

    UserInfoUpdateRunnable(UserInfoFetchTask task, ApiResult result) {
        super();
        this.task = task;
        this.result = result;
    }

    @Override
    public final void run() {
        WeShopUserInfoView.setInfo(task.handler.view, result.info);
        // The check reads back through getUserInfo after setInfo, so a null info from the result
        // hides the section instead of failing.
        if (WeShopUserInfoView.getUserInfo(task.handler.view) == null || WeShopUserInfoView.getUserInfo(task.handler.view).section == null) {
            WeShopUserInfoView.getSectionLayout(task.handler.view).setVisibility(View.GONE);
        } else {
            WeShopUserInfoView.getSectionLayout(task.handler.view).setVisibility(View.VISIBLE);
            task.handler.view.showSection(WeShopUserInfoView.getUserInfo(task.handler.view).section, WeShopUserInfoView.getUserInfo(task.handler.view).section.details);
        }
    }
}
