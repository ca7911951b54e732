/*
 * Finishes removing an approved comment after its row fades out, reaching the list view and the
 * comment through FadeOutTask, ApprovalCheckTask and ApprovalCheckClickListener.
 */
package unnamed;

import android.view.animation.Animation;

import cn.ralrotra.client3088934.view.WeShopCommentListView;

final class FadeOutAnimationListener implements Animation.AnimationListener {
    private FadeOutTask owner;

    FadeOutAnimationListener(FadeOutTask owner) {
        this.owner = owner;
    }

    public final void onAnimationStart(Animation animation) {
    }

    public final void onAnimationEnd(Animation animation) {
        // Removes the comment object from the view's list, then notifies the adapter; FadeOutTask
        // also calls this directly when the row is off screen.
        WeShopCommentListView.getComments(this.owner.owner.owner.adapter.view).remove(this.owner.owner.owner.comment);
        WeShopCommentListView.getAdapter(this.owner.owner.owner.adapter.view).notifyDataSetChanged();
    }

    public final void onAnimationRepeat(Animation animation) {
    }
}
