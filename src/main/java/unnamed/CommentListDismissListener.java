/*
 * Dialog button listener that dismisses the dialog for whichever button is pressed; the view given
 * to the constructor is neither stored nor used.
 */
package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client3088934.view.WeShopCommentListView;

public final class CommentListDismissListener implements DialogInterface.OnClickListener {
    public CommentListDismissListener(WeShopCommentListView view) {
    }

    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
