package unnamed;

import android.net.Uri;
import android.webkit.ValueCallback;

/**
 * Hands the one file an old-style file chooser picked (or null) to a newer web view, which takes a
 * list of files.
 */
public final class PickedFileCallback implements ValueCallback {

    private ValueCallback filePathCallback;

    public PickedFileCallback(ValueCallback filePathCallback) {
        this.filePathCallback = filePathCallback;
    }

    public final void onReceiveValue(Object value) {
        // null stays null, so a pick with no file reaches the web view as null, not as an empty
        // array.
        filePathCallback.onReceiveValue(value == null ? null : new Uri[] {(Uri) value});
    }
}
