/*
 * Updates the follow controls after PersonalCenterReloadTask stored fresh user info. The button
 * text reflects the followed flag, and the follower count label is rewritten in either case.
 */
package unnamed;

import cn.ralrotra.client3088934.R;
import cn.ralrotra.client3088934.view.WeShopPersonalCenterView;

final class PersonalCenterReloadApplyTask
  implements Runnable
{
  private PersonalCenterReloadTask reloadTask;

  PersonalCenterReloadApplyTask(PersonalCenterReloadTask reloadTask)
  {
    this.reloadTask = reloadTask;
  }

  public final void run()
  {
    if (WeShopPersonalCenterView.getUserInfo(this.reloadTask.handler.view).followed) {
      WeShopPersonalCenterView.getFollowButton(this.reloadTask.handler.view).setText(WeShopPersonalCenterView.getHostContext(this.reloadTask.handler.view).getResources().getString(R.string.status_done));
      // Only the followed case starts the follow animation on the icon; the other case sets text
      // alone.
      WeShopPersonalCenterView.getFollowIcon(this.reloadTask.handler.view).startAnimation(WeShopPersonalCenterView.getFollowAnimation(this.reloadTask.handler.view));
    } else {
      // The follow text is the follow_prefix string followed by the literal TA. The count label
      // joins total_count_label, a space and followerCount.
      WeShopPersonalCenterView.getFollowButton(this.reloadTask.handler.view).setText(WeShopPersonalCenterView.getHostContext(this.reloadTask.handler.view).getResources().getString(R.string.follow_prefix) + "TA");
    }WeShopPersonalCenterView.getFollowerCountText(this.reloadTask.handler.view).setText(WeShopPersonalCenterView.getHostContext(this.reloadTask.handler.view).getResources().getString(R.string.total_count_label) + " " + WeShopPersonalCenterView.getUserInfo(this.reloadTask.handler.view).followerCount);
  }
}
