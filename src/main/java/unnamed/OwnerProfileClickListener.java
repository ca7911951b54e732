/*
 * Launches an ActionItem of type 200009 with params set to "&hpUid=" plus the profile's hpUid. The
 * detail is read at click time, so it reflects whatever the view holds then.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3088934.view.WeShopDetailPageView;

public final class OwnerProfileClickListener implements View.OnClickListener {
    private WeShopDetailPageView view;

    public OwnerProfileClickListener(WeShopDetailPageView view) {
        this.view = view;
    }

    public final void onClick(View v) {
        ActionItem item = new ActionItem();
        item.type = 200009;
        item.params = "&hpUid=" + WeShopDetailPageView.getDetail(this.view).profile.hpUid;
        ActionLauncher.launch(WeShopDetailPageView.getActivity(this.view), item, null);
    }
}
