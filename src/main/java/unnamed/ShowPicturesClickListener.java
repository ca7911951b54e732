/*
 * Starts BaseActivity from the detail page's activity with an explicit intent. The detail's
 * pictures go in the "Pictures" extra, and a new ActionItem of type 200002 goes in the
 * "ActionItem" extra.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.ralrotra.client3088934.BaseActivity;
import cn.ralrotra.client3088934.view.WeShopDetailPageView;

public final class ShowPicturesClickListener implements View.OnClickListener {
    private WeShopDetailPageView view;

    public ShowPicturesClickListener(WeShopDetailPageView view) {
        this.view = view;
    }

    public final void onClick(View v) {
        Intent intent = new Intent(WeShopDetailPageView.getActivity(this.view), BaseActivity.class);
        // The pictures are read from the view's detail at click time, so the extra holds whatever
        // detail is loaded when the tap happens.
        intent.putExtra("Pictures", WeShopDetailPageView.getDetail(this.view).pictures);
        ActionItem item = new ActionItem();
        item.type = 200002;
        intent.putExtra("ActionItem", item);
        WeShopDetailPageView.getActivity(this.view).startActivity(intent);
    }
}
