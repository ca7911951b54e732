package unnamed;

import android.view.View;

import cn.ralrotra.client3088934.view.WeShopUserInfoView;

/**
 * Menu click that starts an action whose type is the stored action type, and saves that type on
 * the view for the result handler.
 */
public final class UserInfoMenuClickListener implements View.OnClickListener {
    private WeShopUserInfoView view;
    private int                actionType;

    public UserInfoMenuClickListener(WeShopUserInfoView userInfoView, int actionType) {
        super();
        this.view = userInfoView;
        this.actionType = actionType;
    }

    @Override
    public final void onClick(View v) {
        ActionItem item = new ActionItem();
        item.type = this.actionType;
        WeShopUserInfoView.setActionType(this.view,this.actionType);
        ActionLauncher.launch(WeShopUserInfoView.getActivity(this.view),item,null);
    }
}
