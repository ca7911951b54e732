/*
 * Starts the shake player that CShakeView's static getter returns for the wrapped view.
 */
package unnamed;

import cn.ralrotra.client3088934.view.CShakeView;

public class ShakeViewHelper {
    public final CShakeView view;

    public ShakeViewHelper(CShakeView shakeView) {
        view = shakeView;
    }

    public void playSound() {
        CShakeView.getShakePlayer(view).start();
    }
}
