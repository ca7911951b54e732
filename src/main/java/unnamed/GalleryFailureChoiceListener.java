/*
 * Handles a choice in the gallery's failure dialog list. Indices below result.actions.size()
 * launch that action, and the index just past them reruns the gallery load task unless
 * result.noRetry is set. For example, with 2 actions, choices 0 and 1 launch an action, 2 retries
 * the load, and 3 does nothing.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;

import cn.ralrotra.client3088934.view.CListGalleryView;

public final class GalleryFailureChoiceListener implements DialogInterface.OnClickListener {

    private CListGalleryView gallery;

    private ActionResult result;

    private Context context;

    private CharSequence[] items;

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (which < result.actions.size()) {
            ActionLauncher.launch(context, (ActionItem) result.actions.get(which), null);
        } else {
            if (which == result.actions.size() && !result.noRetry) {
                new Thread(CListGalleryView.getLoadTask(gallery)).start();
            }
        }
    }

    public GalleryFailureChoiceListener(CListGalleryView gallery, ActionResult result,
            Context context, CharSequence[] items) {
        this.gallery = gallery;
        this.result = result;
        this.context = context;
        this.items = items;
    }

}
