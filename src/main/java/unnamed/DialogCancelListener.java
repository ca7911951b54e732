package unnamed;

import android.content.DialogInterface;

/**
 * The shake page's "nothing this time" dialog: return closes it.
 */
final class DialogCancelListener implements DialogInterface.OnClickListener {

    private ShakeEmptyRunnable owner;

    DialogCancelListener(ShakeEmptyRunnable owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // This uses cancel rather than dismiss, so any cancel listener on the dialog also runs.
        dialog.cancel();
    }
}
