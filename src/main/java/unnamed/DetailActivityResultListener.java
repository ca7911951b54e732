package unnamed;

import android.content.Intent;

import cn.ralrotra.client3088934.view.WeShopOrderDetailPage;

/**
 * Activity result callback for the order detail page; it reacts only to request code 60234.
 */
public final class DetailActivityResultListener
    implements ActivityResultCallback
{

    public DetailActivityResultListener(WeShopOrderDetailPage page)
    {
        this.page = page;
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        // Only the request code is checked; the runnable checks the result code, the intent is ignored.
        if (requestCode == 60234)
        {
            new Thread(new DetailResultRunnable(this, resultCode)).start();
        }
    }

    final WeShopOrderDetailPage page;
}
