package unnamed;

import android.view.View;
import android.view.animation.AlphaAnimation;

import cn.ralrotra.client3088934.view.WeShopDetailPageView;

/**
 * Runs on the UI thread. It fades the deleted comment's row from fully opaque to transparent over
 * 500 ms (a row out of view is not faded).
 */
final class DetailItemFadeRunnable implements Runnable
{

    DetailItemFadeRunnable(DetailItemDeleteRunnable parent)
    {
        this.parent = parent;
    }
    
    public final void run()
    {
        AlphaAnimation anim = new AlphaAnimation(1.0f, 0);
        anim.setDuration(500);
        anim.setAnimationListener(new DetailItemFadeListener(this));
        // Fade out the visible row of the deleted comment; one out of view is removed at once
        View row = WeShopDetailPageView.getCommentList(parent.listener.adapter.page).getChildAt(parent.listener.position - WeShopDetailPageView.getCommentList(parent.listener.adapter.page).getFirstVisiblePosition());
        if (row != null)
        {
            row.startAnimation(anim);
        }
        else
        {
            new DetailItemFadeListener(this).onAnimationEnd(anim);
        }
    }
    
    /**
     * Gives the fade listener access to the adapter and the item.
     */
    final DetailItemDeleteRunnable parent;

}
