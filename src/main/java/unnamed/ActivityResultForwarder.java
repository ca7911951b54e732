/*
 * Routes an activity result to its ActionView, holding it until the view's form has been rendered;
 * ActionViewRenderer later replays the held request code, result code and data.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;

import cn.ralrotra.client3088934.view.ActionView;

/**
 * 活动结果状态转发器
 * 
 * */
public final class ActivityResultForwarder implements ActivityResultCallback {
    private ActionView actionView;

    public ActivityResultForwarder(ActionView actionView) {
        this.actionView = actionView;
    }

    /**
     * Only RESULT_OK is handled. Results that arrive before rendering are stored and replayed
     * by the renderer, so none is lost.
     */
    @Override
    public final void onActivityResult(int requestCode, int resultCode,
            Intent data) {
        if (resultCode == Activity.RESULT_OK) {
            // Only one result is held, so a second one arriving before rendering overwrites the
            // first.
            if (!ActionView.isRendered(this.actionView)) {
                ActionView.setRequestCode(this.actionView,
                        requestCode);
                ActionView.setResultCode(this.actionView,
                        resultCode);
                ActionView.setResultData(this.actionView, data);
                ActionView.setResultPending(this.actionView,
                        Boolean.valueOf(true));
            } else {
                // The pending flag is cleared, since this result is delivered directly.
                ActionView.setResultPending(this.actionView,
                        Boolean.valueOf(false));

                this.actionView.handleActivityResult(requestCode, resultCode, data);
            }
        }
    }
}
