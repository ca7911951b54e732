/*
 * A non-cancelable dialog holding only a progress spinner, so the back key cannot close it; the
 * code that shows it must dismiss it.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.widget.ProgressBar;

/**
 * The spinner shown while an action loads.
 */
public class LoadingDialog extends Dialog {

    private LoadingDialog(Context context) {
        super(context);
        setContentView(new ProgressBar(context));
        setCancelable(false);
    }

    public static LoadingDialog create(Context context) {
        return new LoadingDialog(context);
    }
}
