/*
 * Runs on the gallery's handler after an unsuccessful load and shows the gallery's failure UI for
 * the result in the gallery's activity.
 */
package unnamed;

import cn.ralrotra.client3088934.view.CListGalleryView;

import java.util.ArrayList;
import java.util.HashMap;

final class GalleryResultPoster implements Runnable {

    private GalleryLoadTask task;

    private ActionResult result;

    /**
     * Holds the result message passed in by GalleryLoadTask; it is the same text as
     * result.message.
     */
    private String text;

    GalleryResultPoster(GalleryLoadTask task,
            ActionResult result, String text) {
        this.task = task;
        this.result = result;
        this.text = text;
    }

    @Override
    public void run() {
        task.gallery.showFailure(CListGalleryView.getActivity(task.gallery),
                result);
        ArrayList<HashMap<String, String>> list =
                new ArrayList<HashMap<String, String>>();
        HashMap<String, String> entry = new HashMap<String, String>();
        entry.put("text", text);
        list.add(entry);
    }

}
