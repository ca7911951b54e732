/*
 * Click handler for a list row. It sets the row's action as the gallery's selected action, then
 * calls reloadContent on the gallery.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3088934.view.CListGalleryView;

final class ItemListClickListener implements View.OnClickListener {

    private ItemListAdapter adapter;

    private ActionItem item;

    @Override
    public void onClick(View v) {
        CListGalleryView.setSelectedAction(adapter.gallery, item);
        CListGalleryView.reloadContent(adapter.gallery);
    }

    ItemListClickListener(ItemListAdapter adapter,
            ActionItem item) {
        this.adapter = adapter;
        this.item = item;
    }

}
