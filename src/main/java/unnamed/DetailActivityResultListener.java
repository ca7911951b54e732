package unnamed;

import android.content.Intent;

import cn.ralrotra.client3088934.view.WeShopOrderDetailPage;

/**
 * Activity result callback for the order detail page; it reacts only to result code 60234.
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
        // Only the result code is checked; the request code and intent are ignored.
        if (j == 60234)
        {
            new Thread(new DetailResultRunnable(this, j));
        }
    }

    final WeShopOrderDetailPage page;
}
