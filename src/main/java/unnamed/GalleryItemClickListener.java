package unnamed;

import android.content.Context;
import android.content.DialogInterface;

import cn.ralrotra.client3088934.view.CListGalleryView;

/**
 * Handles a choice from a failure dialog: action indexes first, then the optional retry entry.
 */
public final class GalleryItemClickListener implements DialogInterface.OnClickListener {

    private CListGalleryView gallery;

    private ActionResult item;

    private Context context;

    private CharSequence[] items;

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Indexes below the action count launch that action.
        if (which < item.actions.size()) {
            ActionLauncher.launch(context, (ActionItem) item.actions.get(which), null);
        } else {
            // The entry right after the actions is retry, unless retry is disabled.
            if (which == item.actions.size() && !item.noRetry) {
                new Thread(CListGalleryView.getLoadTask(gallery)).start();
            }
        }
    }

    public GalleryItemClickListener(CListGalleryView gallery, ActionResult result,
            Context context, CharSequence[] items) {
        this.gallery = gallery;
        item = result;
        this.context = context;
        this.items = items;
    }

}
