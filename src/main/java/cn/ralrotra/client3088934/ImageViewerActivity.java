/*
 * Shows one picture, chosen by the "SourceID" extra, in a web view loaded from a URL that
 * ApiClient builds for the screen's pixel size. The page opens fitted to the screen's width and
 * can be pinch-zoomed. Separate listener classes, each handed this activity, handle touches, the
 * more and close buttons, and the page's loading; they reach the shared overlay and the image
 * source through it. A grid of two actions sits in the controls.
 */
package cn.ralrotra.client3088934;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.GridView;

import cn.ralrotra.client3088934.component.ViewerOverlay;

import java.util.ArrayList;

import unnamed.ActionItem;
import unnamed.ActionItemAdapter;
import unnamed.ApiClient;
import unnamed.FinishClickListener;
import unnamed.ImageSource;
import unnamed.ImageViewerActionListener;
import unnamed.ImageViewerChromeClient;
import unnamed.ImageViewerFocusTouchListener;
import unnamed.ImageViewerTouchListener;
import unnamed.ImageViewerWebClient;

/**
 * Shows one picture (the "SourceID" extra) full screen in a web view, fitted to the screen's width
 * and zoomable, with a bar of controls that the button at the corner shows or hides.
 */
public class ImageViewerActivity extends Activity {

    /**
     * Public so that the listener classes handed this activity can show or hide the controls.
     */
    public ViewerOverlay overlay;
    private ImageSource imageSource;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MyApplication.sessionManager.register(this);
        setContentView(R.layout.image_viewer);
        // Built from the extra before any listener that reads it is attached.
        imageSource = new ImageSource(getIntent().getStringExtra("SourceID"));
        overlay = (ViewerOverlay) findViewById(R.id.image_viewer_overlay);
        WebView webView = (WebView) findViewById(R.id.image_viewer_web);
        WebSettings settings = webView.getSettings();
        // A wide viewport with overview mode opens the page zoomed out to fit the width; the
        // built-in controls allow zooming.
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setBuiltInZoomControls(true);
        webView.setWebViewClient(new ImageViewerWebClient(this));
        webView.setWebChromeClient(new ImageViewerChromeClient(this));
        webView.setOnTouchListener(new ImageViewerFocusTouchListener(this));
        findViewById(R.id.image_viewer_root).setOnTouchListener(new ImageViewerTouchListener(this));
        findViewById(R.id.image_viewer_more).setOnClickListener(new ImageViewerActionListener(this));
        findViewById(R.id.image_viewer_close).setOnClickListener(new FinishClickListener(this));
        // the controls' actions: home, and the picture sent in a message
        ArrayList actions = new ArrayList();
        // Unlike the menu in BaseActivity, these actions carry their code in type, not menuType.
        int[] types = {100, 105};
        for (int i = 0; i < types.length; i++) {
            ActionItem action = new ActionItem();
            action.type = types[i];
            actions.add(action);
        }
        ((GridView) findViewById(R.id.image_viewer_actions)).setAdapter(new ActionItemAdapter(this, this, actions));
        int width = getResources().getDisplayMetrics().widthPixels;
        int height = getResources().getDisplayMetrics().heightPixels;
        // The image is requested at the screen's width and height in pixels.
        webView.loadUrl(String.valueOf(ApiClient.buildImageUrl(this, imageSource.sourceId, width, height)));
    }

    /**
     * Static, so that the listener classes can read the picture's source from the activity they
     * were given.
     */
    public static ImageSource getImageSource(ImageViewerActivity activity) {
        return activity.imageSource;
    }
}
