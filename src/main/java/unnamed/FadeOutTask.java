package unnamed;

import android.view.View;
import android.view.animation.AlphaAnimation;

import cn.ralrotra.client3088934.view.WeShopCommentListView;

/**
 * Fades the row out over 500 ms. The listener removes the comment from the list when the fade
 * ends.
 */
final class FadeOutTask implements Runnable {
    final ApprovalCheckTask owner;

    FadeOutTask(ApprovalCheckTask owner) {
        this.owner = owner;
    }

    public final void run() {
        AlphaAnimation anim = new AlphaAnimation(1.0f, 0.0f);
        anim.setDuration(500);
        anim.setAnimationListener(new FadeOutAnimationListener(this));
        // Rows are indexed from the first visible one: position 7 with first visible 5 is child 2.
        // A row out of view is removed at once.
        View row = WeShopCommentListView.getListView(this.owner.owner.adapter.view).getChildAt(this.owner.owner.position - WeShopCommentListView.getListView(this.owner.owner.adapter.view).getFirstVisiblePosition());
        if (row != null) {
            row.startAnimation(anim);
        } else {
            new FadeOutAnimationListener(this).onAnimationEnd(anim);
        }
    }
}
