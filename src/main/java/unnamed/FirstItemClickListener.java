/*
 * Click handler for the splash image. It launches the first loaded item with no inner group,
 * cancels the pending splash-hide callback and hides the splash at once; an empty item list does
 * nothing.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3088934.main;

final class FirstItemClickListener implements android.view.View.OnClickListener {

    private SplashLoadTask parent;

    FirstItemClickListener(SplashLoadTask task) {
        parent = task;
    }

    public final void onClick(View view) {
        if (parent.items.size() > 0) {
            ActionLauncher.launch(parent.activity, (ActionItem) parent.items.get(0), null);
            main.getRootView().removeCallbacks(main.getHideSplashRunnable(parent.activity));
            main.getSplashView(parent.activity).setVisibility(View.GONE);
        }
    }
}
