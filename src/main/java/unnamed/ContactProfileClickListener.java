/*
 * Launches an ActionItem of type 200009 for the detail page's profile, setting params to "&hpUid="
 * plus profile.altHpUid; for example, altHpUid 8 gives "&hpUid=8". Unlike the comment avatar
 * listener, it fills params rather than actionParam.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3088934.view.WeShopDetailPageView;

public final class ContactProfileClickListener implements View.OnClickListener {
    private WeShopDetailPageView view;

    public ContactProfileClickListener(WeShopDetailPageView view) {
        this.view = view;
    }

    public final void onClick(View v) {
        ActionItem item = new ActionItem();
        item.type = 200009;
        item.params = "&hpUid=" + WeShopDetailPageView.getDetail(this.view).profile.altHpUid;
        ActionLauncher.launch(WeShopDetailPageView.getActivity(this.view), item, null);
    }
}
