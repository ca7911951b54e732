/*
 * Starts a new ImageActionTask on each click, built from the adapter's viewer activity and that
 * viewer's image source.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3088934.ImageViewerActivity;

final class LoadTaskClickListener implements View.OnClickListener {

    LoadTaskClickListener(ActionItemAdapter adapter) {
        this.adapter = adapter;
    }

    public final void onClick(View view) {
        (new ImageActionTask(adapter.activity, ImageViewerActivity.getImageSource(adapter.activity))).execute();
    }

    private ActionItemAdapter adapter;
}
