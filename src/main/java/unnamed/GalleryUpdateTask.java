/*
 * Merges a freshly loaded page into the gallery. On reload it clears the content and image lists;
 * otherwise it removes a trailing loading placeholder. It then sets up tabs and appends the page's
 * content items, or its image items only when there are no content items. For page 1 it installs a
 * new BannerAdapter or ThumbnailAdapter; for later pages it refreshes the existing one. It ends by
 * applying the page data to the activity and clearing the loading flag.
 */
package unnamed;

import cn.ralrotra.client3088934.view.CListGalleryView;

import java.util.ArrayList;

public final class GalleryUpdateTask implements Runnable {

    private CListGalleryView gallery;

    @Override
    public void run() {
        // reload is set by ThumbnailClickListener and cleared by GalleryItemSelectedListener
        // before a next-page load.
        if (CListGalleryView.isReload(gallery)) {
            CListGalleryView.getContentItems(gallery).clear();
            CListGalleryView.getImageItems(gallery).clear();
        } else {

            // A trailing BannerLoadingItem is a placeholder and is removed before the new items
            // are appended. The adapter is refreshed at this point only when there is a single
            // page.
            if (CListGalleryView.getContentItems(gallery).size() > 0) {
                if (CListGalleryView.getContentItems(gallery).get(CListGalleryView.getContentItems(gallery).size() - 1) instanceof BannerLoadingItem) {
                    CListGalleryView.getContentItems(gallery).remove(CListGalleryView.getContentItems(gallery).size() - 1);
                    if (CListGalleryView.getPageCount(gallery) == 1) {
                        BannerAdapter adapter = (BannerAdapter) CListGalleryView.getGallery(
                                gallery).getAdapter();
                        adapter.items = CListGalleryView.getContentItems(gallery);
                        adapter.notifyDataSetChanged();
                    }
                }
            }

            // Same placeholder handling for the thumbnail list, which uses ThumbnailLoadingItem.
            if (CListGalleryView.getImageItems(gallery).size() > 0) {
                if (CListGalleryView.getImageItems(gallery).get(
                        CListGalleryView.getImageItems(gallery).size() - 1) instanceof ThumbnailLoadingItem) {
                    CListGalleryView.getImageItems(gallery).remove(CListGalleryView.getImageItems(gallery).size() - 1);
                    if (CListGalleryView.getPageCount(gallery) == 1) {
                        ThumbnailAdapter adapter = (ThumbnailAdapter) CListGalleryView.getGallery(
                                gallery).getAdapter();
                        adapter.items = CListGalleryView.getImageItems(gallery);
                        adapter.notifyDataSetChanged();
                    }
                }
            }
        }

        // If either list still holds items, the existing tabs are updated; otherwise they are
        // initialised. A reload empties both lists, so it always re-initialises the tabs.
        if (CListGalleryView.getContentItems(gallery).size() > 0 || CListGalleryView.getImageItems(gallery).size() > 0) {
            CListGalleryView.updateTabs(gallery, CListGalleryView.getPageData(gallery).tabs);
        } else {
            gallery.initTabs(CListGalleryView.getPageData(gallery).tabs);
        }

        // Content items take precedence, and image items from the same page are ignored when any
        // content item is present.
        if (CListGalleryView.getPageData(gallery).contentItems.size() > 0) {
            for (ContentItem item : (ArrayList<ContentItem>) CListGalleryView.getPageData(gallery).contentItems) {
                CListGalleryView.getContentItems(gallery).add(item);
            }
            if (CListGalleryView.getPageData(gallery).pageInfo.total <= (CListGalleryView.getPage(
                    gallery) - 1) * 10) {
            }
            // For later pages, the adapter installed for page 1 is assumed to be a BannerAdapter.
            // It gets the current list and is notified. Any exception here is caught and the
            // refresh is skipped.
            if (CListGalleryView.getPage(gallery) > 1) {
                try {
                    BannerAdapter bannerAdapter = (BannerAdapter) CListGalleryView.getGallery(
                            gallery).getAdapter();
                    bannerAdapter.items = CListGalleryView.getContentItems(gallery);
                    bannerAdapter.notifyDataSetChanged();
                } catch (Exception e) {
                }
            } else {
                // For page 1, a new adapter is built, which reads the gallery's content items in
                // its constructor.
                CListGalleryView.getGallery(gallery).setAdapter(new BannerAdapter(
                        gallery, CListGalleryView.getActivity(gallery)));
            }
        } else {
            if (CListGalleryView.getPageData(gallery).imageItems.size() > 0) {
                for (ImageItem item : (ArrayList<ImageItem>) CListGalleryView.getPageData(gallery).imageItems) {
                    CListGalleryView.getImageItems(gallery).add(item);
                }
                if (CListGalleryView.getPageData(gallery).pageInfo.total <= (CListGalleryView.getPage(
                        gallery) - 1) * 10) {
                }
                if (CListGalleryView.getPage(gallery) > 1) {
                    try {
                        ThumbnailAdapter thumbnailAdapter = (ThumbnailAdapter) CListGalleryView.getGallery(
                                gallery).getAdapter();
                        thumbnailAdapter.items = CListGalleryView.getImageItems(gallery);
                        thumbnailAdapter.notifyDataSetChanged();
                    } catch (Exception e) {
                    }
                } else {
                    // For page 1, a new thumbnail adapter is built, which reads the gallery's
                    // image items in its constructor.
                    CListGalleryView.getGallery(gallery).setAdapter(
                            new ThumbnailAdapter(
                                    gallery, CListGalleryView.getActivity(gallery)));
                }
            }
        }
        // Loading is cleared last, so the next-page check in GalleryItemSelectedListener sees a
        // load in progress until the new items are in place.
        CListGalleryView.getActivity(gallery).applyPageData(CListGalleryView.getPageData(gallery));
        CListGalleryView.setLoading(gallery, false);
    }

    public GalleryUpdateTask(CListGalleryView gallery) {
        this.gallery = gallery;
    }

}
