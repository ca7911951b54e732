/*
 * Reacts when a screen started from the user info view returns with request 60234. Result 10099
 * with isFromUserInfo set finishes the activity. The action type stored by the last menu or home
 * page click then chooses a full reload for 232 or a background user info fetch for 200009.
 */
package unnamed;

import android.content.Intent;

import cn.ralrotra.client3088934.view.WeShopUserInfoView;

public final class UserInfoActivityResultHandler implements ActivityResultCallback {
    final  WeShopUserInfoView view;

    public UserInfoActivityResultHandler(WeShopUserInfoView userInfoView) {
        super();
        this.view = userInfoView;
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 60234) {
            if (resultCode == 10099 && data != null && data.getBooleanExtra("isFromUserInfo", false)) {
                WeShopUserInfoView.getActivity(view).finish();
            }
            if (WeShopUserInfoView.getActionType(view) == 232) {
                WeShopUserInfoView.reload(view);
            }
            if (WeShopUserInfoView.getActionType(view) == 200009) {
                new Thread(new UserInfoFetchTask(this)).start();
            }
        }
    }
}
