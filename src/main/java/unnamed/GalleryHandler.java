/*
 * Handler that only passes messages on to the default handleMessage; the gallery argument is not
 * stored.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import cn.ralrotra.client3088934.view.CListGalleryView;

public final class GalleryHandler extends Handler {

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
    }

    public GalleryHandler(CListGalleryView listGallery) {

    }

}
