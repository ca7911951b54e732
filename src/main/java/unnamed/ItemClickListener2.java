package unnamed;

import android.view.View;

/**
 * A grid cell's click: opens the content item's first action.
 */
final class ItemClickListener2 implements View.OnClickListener {

    private ItemGridAdapter adapter;
    private ContentItem item;

    ItemClickListener2(ItemGridAdapter itemGridAdapter, ContentItem item) {
        adapter = itemGridAdapter;
        this.item = item;
    }

    @Override
    public final void onClick(View v) {
        if (item.actions.size() > 0) {
            ActionLauncher.launch(adapter.activity, item.actions.get(0), null);
        }
    }
}
