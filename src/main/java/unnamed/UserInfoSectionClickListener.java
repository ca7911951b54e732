/*
 * Opens the action of the first item in a section's response content when the section is tapped.
 * The content must hold at least one item, and that item is cast to PersonalCenterItem.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3088934.view.WeShopUserInfoView;

public final class UserInfoSectionClickListener implements View.OnClickListener {
    private WeShopUserInfoView view;
    private ResponseItem       item;

    public UserInfoSectionClickListener(WeShopUserInfoView userInfoView, ResponseItem responseItem) {
        super();
        this.view = userInfoView;
        this.item = responseItem;
    }

    @Override
    public final void onClick(View v) {
        ActionLauncher.launch(WeShopUserInfoView.getActivity(this.view),((PersonalCenterItem) this.item.content.items.get(0)).action,null);
    }
}
