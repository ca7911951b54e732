package unnamed;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

/**
 * Confirms a download a page offers: the link opens where the system downloads it.
 */
final class DownloadConfirmListener implements DialogInterface.OnClickListener {

    private String url;

    DownloadConfirmListener(Object owner, String url) {
        this.url = url;
    }

    /**
     * The link opens through whichever app handles ACTION_VIEW. If none does, startActivity
     * throws.
     */
    public final void onClick(DialogInterface dialog, int which) {
        ((Dialog) dialog).getContext().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }
}
