/*
 * Loads the user's avatar into the avatar image view through the activity's image loader.
 */
package unnamed;

import cn.ralrotra.client3088934.view.WeShopUserInfoView;

public final class UserInfoAvatarLoader implements Runnable {
    private WeShopUserInfoView view;

    public UserInfoAvatarLoader(WeShopUserInfoView userInfoView) {
        super();
        this.view = userInfoView;
    }

    @Override
    public final void run() {
        // A single dipToPx(70) size serves as the URL size and as both load width and load height,
        // so the image is requested square. avatarUrl is read when this runs, so the user info
        // must be set by then.
        WeShopUserInfoView.getActivity(this.view).imageLoader.loadImage(WeShopUserInfoView.getActivity(this.view), ApiClient.getImageUrl(WeShopUserInfoView.getActivity(this.view), WeShopUserInfoView.getUserInfo(this.view).avatarUrl, BitmapUtil.dipToPx(WeShopUserInfoView.getActivity(this.view), 70.0F)), WeShopUserInfoView.getAvatarImage(this.view), BitmapUtil.dipToPx(WeShopUserInfoView.getActivity(this.view), 70.0F), BitmapUtil.dipToPx(WeShopUserInfoView.getActivity(this.view), 70.0F), null, 0);
    }
}
