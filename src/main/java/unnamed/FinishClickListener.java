/*
 * Closes the image viewer it holds when the attached view is clicked, returning the user to the
 * previous screen in the back stack.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3088934.ImageViewerActivity;

/**
 * 结束当前Activity
 *
 */
public final class FinishClickListener implements View.OnClickListener {
    private ImageViewerActivity activity;

    public FinishClickListener(ImageViewerActivity activity) {
        this.activity = activity;
    }

    public final void onClick(View view) {
        this.activity.finish();
    }
}
