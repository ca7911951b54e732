/*
 * Background runnable that fetches the gallery's current page and hands the result to the UI
 * thread. It marks the gallery as loading, stores the API result as page data, clears the
 * first-load flag and dismisses the loading dialog. An unsuccessful result posts
 * GalleryResultPoster, a successful one calls postUpdate, and an exception clears loading and
 * posts GalleryErrorDialogTask.
 */
package unnamed;

import cn.ralrotra.client3088934.view.CListGalleryView;

public final class GalleryLoadTask implements Runnable {

    /**
     * Package-visible so the runnables posted by this task can reach the gallery.
     */
    final CListGalleryView gallery;

    @Override
    public void run() {
        CListGalleryView.setLoading(gallery, true);

        try {
            // The request uses the gallery's action item and current page, so callers set the page
            // and actionParam before starting the thread.
            CListGalleryView.setPageData(gallery, ApiClient.loadGallery(CListGalleryView.getActivity(
                    gallery), CListGalleryView.getActionItem(gallery), "",
                    CListGalleryView.getPage(gallery), 0,
                    CListGalleryView.getRequestExtra(gallery)));

            CListGalleryView.setFirstLoad(gallery, false);
            CListGalleryView.getLoadingDialog(gallery).dismiss();

            if (!CListGalleryView.getPageData(gallery).result.success) {
                gallery.handler.post(new GalleryResultPoster(
                        this, CListGalleryView.getPageData(gallery).result, CListGalleryView.getPageData(gallery).result.message));
                return;
            }

            CListGalleryView.postUpdate(gallery);

        } catch (Exception e) {
            CListGalleryView.getLoadingDialog(gallery).dismiss();
            CListGalleryView.setLoading(gallery, false);
            gallery.handler.post(new GalleryErrorDialogTask(this, e));
        }

    }

    public GalleryLoadTask(CListGalleryView gallery) {
        this.gallery = gallery;
    }

}
