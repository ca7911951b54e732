/*
 * Saves the text size picked in the single-choice dialog to the htmlshow preferences and applies
 * it to the content page's web view at once.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;

import cn.ralrotra.client3088934.view.ContentShowView;

/**
 * Keeps the text size chosen in the dialog and applies it to the content page.
 */
public final class SingleChoiceTextSizeListener implements DialogInterface.OnClickListener {

    /**
     * Indexed by the dialog's choice, so which must be 0 to 2 and the dialog must list small,
     * medium and large in this order.
     */
    private static final int[] SIZES = {android.R.style.TextAppearance_Small, android.R.style.TextAppearance_Medium,
            android.R.style.TextAppearance_Large};

    private TextSizeMenuListener listener;

    public SingleChoiceTextSizeListener(TextSizeMenuListener listener) {
        this.listener = listener;
    }

    public final void onClick(DialogInterface dialog, int which) {
        ContentShowView view = listener.contentShowView;
        // The stored value is the style id; textZoom converts it into the web view's zoom.
        view.context.getSharedPreferences("htmlshow", Context.MODE_PRIVATE).edit().putInt("txtSize", SIZES[which]).commit();
        view.webView.getSettings().setTextZoom(ContentShowView.textZoom(SIZES[which]));
        view.dialog.dismiss();
    }
}
