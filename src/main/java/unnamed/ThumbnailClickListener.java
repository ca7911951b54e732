/*
 * Clicking a thumbnail restarts the gallery from page 1 for that image. It copies item.param into
 * the action item's actionParam and marks reload so GalleryUpdateTask clears both lists. It then
 * shows a new loading dialog from the clicked view's context and runs the load task on a new
 * thread.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3088934.view.CListGalleryView;

final class ThumbnailClickListener implements View.OnClickListener {

    private ThumbnailAdapter adapter;

    private ImageItem item;

    @Override
    public void onClick(View view) {
        CListGalleryView.setPage(adapter.gallery, 1);
        CListGalleryView.getActionItem(adapter.gallery).actionParam = item.param;
        CListGalleryView.setReload(adapter.gallery, true);
        // The new dialog is stored in the gallery so GalleryLoadTask dismisses this instance when
        // loading ends.
        CListGalleryView.setLoadingDialog(adapter.gallery, LoadingDialog.create(
                view.getContext()));
        CListGalleryView.getLoadingDialog(adapter.gallery).show();
        new Thread(CListGalleryView.getLoadTask(adapter.gallery)).start();
    }

    ThumbnailClickListener(ThumbnailAdapter adapter,
            ImageItem item) {
        this.adapter = adapter;
        this.item = item;
    }

}
