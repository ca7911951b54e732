package cn.ralrotra.client3088934.view;

import android.app.Activity;
import android.content.Context;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.LinearLayout;

import cn.ralrotra.client3088934.BaseActivity;

import java.util.Stack;

import unnamed.ActionItem;
import unnamed.InnerWebViewClient;
import unnamed.InnerWebDownloadListener;
import unnamed.FileChooserChromeClient;
import unnamed.InnerWebResultListener;
import unnamed.UrlBuilder;

/**
 * A web page inside the app: the page the action names, its links to the app's actions opening
 * those actions, files picked for its forms.
 */
public class InnerWebView extends LinearLayout {

    public Activity context;
    public String pageTitle = "";
    public Stack historyback = new Stack();
    public ValueCallback mUploadMessage;
    private WebView webView;

    public InnerWebView(Context context) {
        super(context);
        setOrientation(VERTICAL);
    }

    public void bind(BaseActivity activity, ActionItem item) {
        context = activity;
        // The web view is made here, not in the constructor, so getWebView gives null until bind
        // has run.
        webView = new WebView(activity);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new InnerWebViewClient(this));
        webView.setWebChromeClient(new FileChooserChromeClient(this, new WebChromeClient()));
        webView.setDownloadListener(new InnerWebDownloadListener(this));
        addView(webView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // Results sent back to the activity go to this view's listener, which replaces any
        // listener set before.
        activity.resultCallback = new InnerWebResultListener(this);
        // a page on the app's own server is named by its path
        webView.loadUrl(item.url.startsWith("/") ? UrlBuilder.getServerUrl(activity, "") + item.url : item.url);
    }

    public static WebView getWebView(InnerWebView view) {
        return view.webView;
    }
}
