package unnamed;

import android.view.View;
import android.view.animation.AlphaAnimation;

import cn.ralrotra.client3088934.main;

/**
 * Fades the splash view out over one second and hides it.
 */
public final class HideAnimationRunnable implements Runnable {

    private main activity;

    public HideAnimationRunnable(main activity) {
        this.activity = activity;
    }

    public final void run() {
        AlphaAnimation animation = new AlphaAnimation(1.0F, 0.0F);
        animation.setDuration(1000L);
        main.getSplashView(this.activity).startAnimation(animation);
        // The view is hidden immediately, so the fade may not be seen.
        main.getSplashView(this.activity).setVisibility(View.GONE);
    }
}
