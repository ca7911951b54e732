package unnamed;

import android.content.Intent;

import cn.ralrotra.client3088934.view.WeShopOrderDetailPage;

/**
 * Activity result callback for the order detail page; it reacts only to request code 60234.
 */
public final class DetailActivityResultListener
    implements ActivityResultCallback
{

    public DetailActivityResultListener(WeShopOrderDetailPage weshoporderdetailpage)
    {
        page = weshoporderdetailpage;
    }

    @Override
    public final void onActivityResult(int i, int j, Intent intent)
    {
        // Only the request code is checked; the runnable checks the result code, the intent is ignored.
        if (i == 60234)
        {
            new Thread(new DetailResultRunnable(this, j)).start();
        }
    }

    final WeShopOrderDetailPage page;
}
