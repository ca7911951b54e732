package unnamed;

import android.view.View;

/**
 * A gallery picture: opens its action, where it has one.
 */
final class ImageItemClickListener implements View.OnClickListener {

    private ImageListAdapter adapter;
    private GalleryImage item;

    ImageItemClickListener(ImageListAdapter adapter, GalleryImage item) {
        this.adapter = adapter;
        this.item = item;
    }

    public final void onClick(View v) {
        // A picture without an action does nothing when tapped.
        if (item.action != null) {
            ActionLauncher.launch(adapter.activity, item.action, null);
        }
    }
}
