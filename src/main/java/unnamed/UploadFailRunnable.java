/*
 * Marks the uploading picture as failed on the UI thread, so the grid shows it at 0% under a
 * full-height mask, since (100 - 0) * h / 100 = h, with the retry button visible.
 */
package unnamed;

import cn.ralrotra.client3088934.view.WeShopEvaluationView;

final class UploadFailRunnable implements Runnable
{
    private PicUploadTask task;

    UploadFailRunnable(PicUploadTask task)
    {
        this.task = task;
    }

    @Override
    public final void run()
    {
        WeShopEvaluationView.getPicAdapter(this.task.view).getItemAt(this.task.position).progress = 0;
        WeShopEvaluationView.getPicAdapter(this.task.view).getItemAt(this.task.position).failed = 1;
        WeShopEvaluationView.getPicAdapter(this.task.view).notifyDataSetChanged();
    }
}
