/*
 * Runs through the view's handler after a failed action. It shows the failure result on the view,
 * then marks the action done.
 */
package unnamed;

import cn.ralrotra.client3088934.view.ActionView;

final class ActionResultPoster implements Runnable {

    private ActionRunner parent;
    private ActionResult result;

    ActionResultPoster(ActionRunner runner, ActionResult result) {
        parent = runner;
        this.result = result;
    }

    @Override
    public final void run() {
        this.parent.actionView.showFailure(result);
        ActionView.setDone(this.parent.actionView, Boolean.valueOf(true));
    }
}
