/*
 * When load is called, it reapplies the gallery's current page data to its activity through
 * applyPageData.
 */
package unnamed;

import cn.ralrotra.client3088934.view.CListGalleryView;

public final class GalleryResumeListener implements Loadable {

    private CListGalleryView gallery;

    @Override
    public void load() {
        CListGalleryView.getActivity(gallery).applyPageData(CListGalleryView.getPageData(gallery));
    }

    public GalleryResumeListener(CListGalleryView gallery) {
        this.gallery = gallery;
    }

}
