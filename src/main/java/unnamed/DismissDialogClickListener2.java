package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client3088934.view.WeShopCommentListView;

/**
 * Only dismisses the dialog; the view passed in is not kept.
 */
public final class DismissDialogClickListener2 implements DialogInterface.OnClickListener {
    public DismissDialogClickListener2(WeShopCommentListView view) {
    }

    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
