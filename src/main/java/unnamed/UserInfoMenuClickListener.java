package unnamed;

import android.view.View;

import cn.ralrotra.client3088934.view.WeShopUserInfoView;

/**
 * Menu click that starts an action whose type is the stored position value, and saves that type on
 * the view for the result handler.
 */
public final class UserInfoMenuClickListener implements View.OnClickListener {
    private WeShopUserInfoView view;
    private int                position;

    public UserInfoMenuClickListener(WeShopUserInfoView userInfoView, int position) {
        super();
        this.view = userInfoView;
        this.position = position;
    }

    @Override
    public final void onClick(View v) {
        ActionItem item = new ActionItem();
        item.type = this.position;
        WeShopUserInfoView.setActionType(this.view,this.position);
        ActionLauncher.launch(WeShopUserInfoView.getActivity(this.view),item,null);
    }
}
