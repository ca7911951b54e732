/*
 * Makes web file inputs open a system chooser and JavaScript alerts open native dialogs. Each
 * openFileChooser overload stores the page's ValueCallback in the web view's mUploadMessage and
 * starts the chooser with request code 1, the code the pick result comes back under. The overloads
 * with an accept type always request images; the single-argument one allows any type.
 */
package unnamed;

import android.annotation.TargetApi;
import android.app.AlertDialog;
import android.content.Intent;
import android.webkit.JsResult;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import cn.ralrotra.client3088934.MyApplication;
import cn.ralrotra.client3088934.MyWebChromeClient;
import cn.ralrotra.client3088934.R;
import cn.ralrotra.client3088934.view.InnerWebView;

public final class FileChooserChromeClient
  extends MyWebChromeClient
{
  private InnerWebView webView;
  
  public FileChooserChromeClient(InnerWebView innerWebView, WebChromeClient chromeClient)
  {
    super(chromeClient);
    webView = innerWebView;
  }
  
  @Override
  @TargetApi(7)
  public final void openFileChooser(ValueCallback uploadMsg, String acceptType, String capture)
  {
    webView.mUploadMessage = uploadMsg;
    Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
    intent.addCategory(Intent.CATEGORY_OPENABLE);
    intent.setType("image/*");
    webView.context.startActivityForResult(Intent.createChooser(intent, webView.context.getString(R.string.image_chooser_title)), 1);
  }
  
  @Override
  @TargetApi(7)
  public final void openFileChooser(ValueCallback uploadMsg, String acceptType)
  {
    webView.mUploadMessage = uploadMsg;
    Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
    intent.addCategory(Intent.CATEGORY_OPENABLE);
    intent.setType("image/*");
    webView.context.startActivityForResult(Intent.createChooser(intent, webView.context.getString(R.string.image_chooser_title)), 1);
  }
  
  @Override
  public final void openFileChooser(ValueCallback uploadMsg)
  {
    // This overload starts a chooser only when no callback is pending, while the other two
    // overwrite any pending callback.
    if (webView.mUploadMessage == null)
    {
      webView.mUploadMessage = uploadMsg;
      Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
      intent.addCategory(Intent.CATEGORY_OPENABLE);
      intent.setType("*/*");
      webView.context.startActivityForResult(Intent.createChooser(intent, webView.context.getString(R.string.file_chooser_title)), 1);
    }
  }
  
  @Override
  public final boolean onJsAlert(WebView view, String url, String message, JsResult result)
  {
    // The dialog is built on MyApplication.currentActivity rather than the web view, so it appears
    // over whichever activity is current.
    AlertDialog.Builder builder = new AlertDialog.Builder(MyApplication.currentActivity).setTitle(R.string.dialog_title_notice).setMessage(message).setNegativeButton(R.string.dialog_close, new JsAlertNegativeListener(this));
    builder.setCancelable(true);
    builder.create();
    builder.show();
    // Cancelling the result at once lets the page's script continue without waiting for the native
    // dialog to close.
    result.cancel();
    return true;
  }
}
