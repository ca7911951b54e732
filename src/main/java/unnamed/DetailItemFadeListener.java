/*
 * Completes a comment delete once the row's fade ends. It takes the comment out of the adapter's
 * list and refreshes the list. The fade runnable also calls it directly when the row is not on
 * screen.
 */
package unnamed;

import android.view.View;
import android.view.animation.Animation;

import cn.ralrotra.client3088934.R;
import cn.ralrotra.client3088934.view.WeShopDetailPageView;

final class DetailItemFadeListener implements Animation.AnimationListener
{

    DetailItemFadeListener(DetailItemFadeRunnable parent)
    {
        this.parent = parent;
    }
    
    public final void onAnimationEnd(Animation animation)
    {
        // remove(Object) takes out the first entry equal to the comment. The position captured at
        // bind time is not used here.
        parent.parent.listener.adapter.items.remove(parent.parent.listener.item);
        // The page's adapter is notified, not the listener's own adapter directly.
        WeShopDetailPageView.getCommentAdapter(parent.parent.listener.adapter.page).notifyDataSetChanged();
        // Show the empty state once the last comment is gone
        if (parent.parent.listener.adapter.items.size() <= 0)
        {
            WeShopDetailPageView.getCommentList(parent.parent.listener.adapter.page).setVisibility(View.GONE);
            WeShopDetailPageView.getEmptyLayout(parent.parent.listener.adapter.page).setVisibility(View.VISIBLE);
            WeShopDetailPageView.getEmptyTextView(parent.parent.listener.adapter.page).setText(R.string.message_empty_comment);
        }
    }

    public final void onAnimationRepeat(Animation animation)
    {
    }

    public final void onAnimationStart(Animation animation)
    {
    }
    
    private DetailItemFadeRunnable parent;

}
