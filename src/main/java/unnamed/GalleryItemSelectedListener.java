/*
 * Reacts to gallery selection in two ways. Touch on the activity's content layout is enabled only
 * when item 0 is selected. When the selection reaches the last loaded item, loading of the next
 * page starts.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import cn.ralrotra.client3088934.view.CListGalleryView;

public final class GalleryItemSelectedListener implements AdapterView.OnItemSelectedListener {

    private CListGalleryView gallery;

    /**
     * data.contentItems.size() serves as the page size in the last-item check.
     */
    private GalleryData data;

    @Override
    public void onItemSelected(AdapterView adapterView, View view, int position, long id) {
        if (position == 0) {
            CListGalleryView.getActivity(gallery).contentLayout.setTouchable(true);
        } else {
            CListGalleryView.getActivity(gallery).contentLayout.setTouchable(false);
        }
        // Load the next page once the last item of the loaded pages is selected
        if (((data.contentItems.size() * CListGalleryView.getPage(gallery)) - 1 == position && CListGalleryView.getPage(gallery) < CListGalleryView.getPageCount(gallery)) && !CListGalleryView.isLoading(
                gallery)) {
            // For example, with 10 items per page and page 2 of 5, selecting position 19 (10 × 2 −
            // 1) triggers a load when none is running. Reload is cleared so GalleryUpdateTask
            // appends rather than clears, and the page is incremented before the load thread reads
            // it.
            CListGalleryView.setReload(gallery, false);
            CListGalleryView.incrementPage(gallery);
            new Thread(CListGalleryView.getLoadTask(gallery)).start();
        }
    }

    public GalleryItemSelectedListener(CListGalleryView gallery, GalleryData galleryData) {
        this.gallery = gallery;
        data = galleryData;
    }

    @Override
    public void onNothingSelected(AdapterView adapterView) {

    }

}
