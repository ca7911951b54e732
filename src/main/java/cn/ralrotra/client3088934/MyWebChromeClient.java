package cn.ralrotra.client3088934;

import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import unnamed.PickedFileCallback;

/**
 * Base of the app's chrome clients. Pages ask for a file through openFileChooser (the form that
 * old web views call, which the subclasses answer); newer web views ask through onShowFileChooser,
 * which is handed on to it.
 */
public class MyWebChromeClient extends WebChromeClient {

    /**
     * The plain client the page would have had: its defaults are this one's own, so nothing is
     * taken from it.
     */
    public MyWebChromeClient(WebChromeClient client) {
    }

    public void openFileChooser(ValueCallback uploadMsg) {
        // Each shorter form fills in empty strings, so every request ends in the three-argument
        // form the subclasses answer.
        openFileChooser(uploadMsg, "");
    }

    public void openFileChooser(ValueCallback uploadMsg, String acceptType) {
        openFileChooser(uploadMsg, acceptType, "");
    }

    @Override
    public boolean onShowFileChooser(WebView webView, ValueCallback filePathCallback,
            FileChooserParams fileChooserParams) {
        openFileChooser(new PickedFileCallback(filePathCallback), "", "");
        // True tells the web view this client handles the request; the callback must then be
        // answered, with null when nothing is picked.
        return true;
    }
}
