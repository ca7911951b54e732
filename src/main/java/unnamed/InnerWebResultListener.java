package unnamed;

import android.app.Activity;
import android.content.Intent;

import cn.ralrotra.client3088934.view.InnerWebView;

/**
 * The file the inner web page's chooser (request 1) picked goes to the page, or none when
 * cancelled; the page's callback is used once.
 */
public class InnerWebResultListener implements ActivityResultCallback {

    private InnerWebView view;

    public InnerWebResultListener(InnerWebView view) {
        this.view = view;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results for other request codes, or arriving when no callback is waiting, are ignored.
        if (requestCode == 1 && view.mUploadMessage != null) {
            view.mUploadMessage.onReceiveValue(data == null || resultCode != Activity.RESULT_OK ? null : data.getData());
            // The callback is cleared after one answer, so a later result cannot reach it again.
            view.mUploadMessage = null;
        }
    }
}
