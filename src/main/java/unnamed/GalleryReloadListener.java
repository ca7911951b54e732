/*
 * State callback that reloads the gallery's content through CListGalleryView.reloadContent when
 * onReload fires.
 */
package unnamed;

import cn.ralrotra.client3088934.view.CListGalleryView;

public final class GalleryReloadListener implements StateCallback {

    private CListGalleryView gallery;

    @Override
    public void onReload() {
        CListGalleryView.reloadContent(gallery);
    }

    public GalleryReloadListener(CListGalleryView gallery) {
        this.gallery = gallery;
    }

}
