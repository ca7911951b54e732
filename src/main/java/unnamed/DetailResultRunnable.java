/*
 * Runs on a new thread after an activity result. It starts the page's load task on another new
 * thread, but only when the result code is 60235.
 */
package unnamed;

import cn.ralrotra.client3088934.view.WeShopOrderDetailPage;

final class DetailResultRunnable
    implements Runnable
{

    DetailResultRunnable(DetailActivityResultListener listener, int resultCode)
    {
        this.listener = listener;
        this.resultCode = resultCode;
    }

    public final void run()
    {
        if (resultCode == 60235)
        {
            (new Thread(WeShopOrderDetailPage.getLoadTask(listener.page))).start();
        }
    }

    private DetailActivityResultListener listener;
    private int resultCode;
}
