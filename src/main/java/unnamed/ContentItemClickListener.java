package unnamed;

import android.view.View;
import android.widget.BaseAdapter;

/**
 * A content item's click in a list or grid: opens the item's first action from the screen that
 * shows it.
 */
final class ContentItemClickListener implements View.OnClickListener {

    private ContentItem item;

    /**
     * The adapter is not kept; only the item is needed.
     */
    ContentItemClickListener(BaseAdapter adapter, ContentItem item) {
        this.item = item;
    }

    @Override
    public final void onClick(View v) {
        // An item with no actions does nothing on click.
        if (item.actions.size() > 0) {
            ActionLauncher.launch(v.getContext(), item.actions.get(0), null);
        }
    }
}
