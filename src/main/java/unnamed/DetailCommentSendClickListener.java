package unnamed;

import android.view.View;

import cn.ralrotra.client3088934.view.WeShopDetailPageView;

/**
 * The send button of the goods detail's comment tab: sends the typed comment off the UI thread.
 */
public final class DetailCommentSendClickListener implements View.OnClickListener
{
    final WeShopDetailPageView view;

    public DetailCommentSendClickListener(WeShopDetailPageView view)
    {
        this.view = view;
    }

    @Override
    public final void onClick(View v)
    {
        // Each tap starts its own thread, so the network call stays off the UI thread.
        new Thread(new DetailCommentSendTask(this)).start();
    }
}
