/*
 * Opens the personal center list, filtered by FilterType=6, through LoadPersonalCenterTask.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3088934.view.WeShopUserInfoView;

public final class UserInfoHomePageClickListener implements View.OnClickListener {
    private WeShopUserInfoView view;

    public UserInfoHomePageClickListener(WeShopUserInfoView userInfoView) {
        super();
        this.view = userInfoView;
    }

    @Override
    public final void onClick(View v) {
        ActionItem item = new ActionItem();
        item.type = 232;
        // Storing 232 as the action type first makes UserInfoActivityResultHandler take its reload
        // branch when a 60234 result comes back.
        WeShopUserInfoView.setActionType(this.view,232);
        item.params = "FilterType=6";
        new LoadPersonalCenterTask(WeShopUserInfoView.getActivity(this.view),item,1,null,null,null).execute();
    }
}
