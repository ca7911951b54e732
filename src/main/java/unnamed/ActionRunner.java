/*
 * Performs the request for an ActionView's action and routes the outcome back to that view. The
 * response is stored on the view before it is read, and the progress dialog is closed. Success is
 * then handled directly, while a failed result or any exception is posted to the view's handler as
 * a dialog runnable.
 */
package unnamed;

import cn.ralrotra.client3088934.view.ActionView;

public final class ActionRunner implements Runnable {
    final ActionView actionView;

    public ActionRunner(ActionView view) {
        actionView = view;
    }

    @Override
    public final void run() {
        try {
            ActionView.setResponse(this.actionView,
                    ApiClient.requestAction(ActionView.getActivity(this.actionView), ActionView.getAction(this.actionView).actionType, ActionView.getAction(this.actionView).actionId, ActionView.getAction(this.actionView).actionParams,
                            ActionView.getAction(this.actionView).actionData, ActionView.getAction(this.actionView), false));
            ActionView.getProgressDialog(this.actionView).dismiss();
            // A failed result is not marked done here; ActionResultPoster does that after showing
            // it.
            if (!ActionView.getResponse(this.actionView).result.success) {
                this.actionView.handler.post(new ActionResultPoster(this, ActionView.getResponse(this.actionView).result));
            } else {
                ActionView.handleSuccess(this.actionView);
                ActionView.setDone(this.actionView, Boolean.valueOf(true));
            }
        } catch (Exception e) {
            // The progress dialog is closed on the exception path too, before the error dialog
            // offering Retry is posted.
            ActionView.getProgressDialog(this.actionView).dismiss();
            this.actionView.handler.post(new ErrorDialogRunnable(this, e));
        }
    }
}
