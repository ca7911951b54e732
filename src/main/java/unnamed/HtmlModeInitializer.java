/*
 * Sets up the HTML mode page for a page load thread. It clears the base URL, takes the page URL
 * from the web mode info and binds the toolbar buttons into the activity. Then it attaches
 * listeners or hides controls depending on showControls, configures the WebView and loads the
 * page. Every listener receives this object, so it can reach the activity through owner.
 */
package unnamed;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import cn.ralrotra.client3088934.HtmlModeActivity;
import cn.ralrotra.client3088934.JavascriptInterface;
import cn.ralrotra.client3088934.R;

final class HtmlModeInitializer implements Runnable {

	final PageLoadThread owner;
	
	HtmlModeInitializer(PageLoadThread owner) {
		this.owner = owner;
	}
	
    /**
     * Creates listeners and changes views, so run is expected to execute on the UI thread.
     */
    public final void run() {
    	owner.activity.baseUrl = "";
    	owner.activity.pageUrl = owner.activity.webModeInfo.url;
    	
    	HtmlModeActivity.setToolbarLayout(owner.activity, (LinearLayout) owner.activity.findViewById(R.id.toolBar));
    	HtmlModeActivity.setBackButton(owner.activity, (ImageView) owner.activity.findViewById(R.id.backBut));
    	HtmlModeActivity.setForwardButton(owner.activity, (ImageView) owner.activity.findViewById(R.id.advanceBut));
    	HtmlModeActivity.setShareButton(owner.activity, (ImageView) owner.activity.findViewById(R.id.shareBut));
    	HtmlModeActivity.setRefreshButton(owner.activity, (ImageView) owner.activity.findViewById(R.id.refreshBut));
    	HtmlModeActivity.setHomeButton(owner.activity, (ImageView) owner.activity.findViewById(R.id.homeBut));		  	
    	HtmlModeActivity.setStopButton(
    			owner.activity,
    			(ImageView) owner.activity.findViewById(R.id.stopBut)
    	);
    	// Stop starts hidden whether or not controls are shown; only its click listener depends on
    	// showControls.
    	HtmlModeActivity.getStopButton(owner.activity).setVisibility(View.GONE);
    	
    	// With controls off, none of these listeners are attached, and the home button, share
    	// button and toolbar layout are hidden.
    	if (owner.activity.webModeInfo.showControls) {
	    	HtmlModeActivity.getBackButton(owner.activity).setOnClickListener(new BackButtonClickListener(this));
		  	HtmlModeActivity.getForwardButton(owner.activity).setOnClickListener(new ForwardButtonClickListener(this));    		  	
		  	HtmlModeActivity.getRefreshButton(owner.activity).setOnClickListener(new RefreshButtonClickListener(this));		  	
		  	HtmlModeActivity.getHomeButton(owner.activity).setOnClickListener(new HomeButtonClickListener(this));
		  	HtmlModeActivity.getHomeButton(owner.activity).setOnTouchListener(new HtmlModeBackTouchListener(this));
		  	// Share gets only a touch listener here, not a click listener.
		  	HtmlModeActivity.getShareButton(owner.activity).setOnTouchListener(new ToolbarTouchListener(this));
		  	HtmlModeActivity.getStopButton(owner.activity).setOnClickListener(new StopButtonClickListener(this));
    	}    	
    	else {
    		HtmlModeActivity.getHomeButton(owner.activity).setVisibility(View.GONE);
    		HtmlModeActivity.getShareButton(owner.activity).setVisibility(View.GONE);
    		HtmlModeActivity.getToolbarLayout(owner.activity).setVisibility(View.GONE);
    	}           	
        
	    // Every WebView call below goes through this field, so it must be assigned first.
	    owner.activity.webView = (WebView) owner.activity.findViewById(R.id.PageView);
	    owner.activity.webView.getSettings().setJavaScriptEnabled(true);
	    owner.activity.webView.getSettings().setSaveFormData(false);
	    owner.activity.webView.getSettings().setSavePassword(false);
	    owner.activity.webView.getSettings().setSupportZoom(false);
	    owner.activity.webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
	    owner.activity.webView.requestFocus(View.FOCUS_DOWN);
	    owner.activity.webView.getSettings().setDatabaseEnabled(true);
	    owner.activity.webView.getSettings().setDomStorageEnabled(true);
	    owner.activity.webView.setWebChromeClient(new HtmlModeChromeClient(this, new WebChromeClient()));
	    owner.activity.webView.setOnTouchListener(new HtmlModeFocusTouchListener(this));

	    owner.activity.webView.setDownloadListener(new PageDownloadListener(this));
	    owner.activity.webView.getSettings().setSupportMultipleWindows(false);
	    owner.activity.webView.getSettings().setUseWideViewPort(true);
	    owner.activity.webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);
	    owner.activity.webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
	    // Pages loaded in this WebView can call the activity's JavascriptInterface methods through
	    // the global JavaScript name zhuievent.
	    owner.activity.webView.addJavascriptInterface(new JavascriptInterface(owner.activity), "zhuievent");
	    owner.activity.webView.setWebViewClient(new PageWebViewClient(this));
	    // Network images start blocked, so the page loads without fetching them while this setting
	    // holds.
	    owner.activity.webView.getSettings().setBlockNetworkImage(true);	    
	    // Loads the URL copied from webModeInfo at the start of run, then logs it under the
	    // ZhuiDebug tag.
	    owner.activity.webView.loadUrl(owner.activity.pageUrl);
	    ApiClient.logDebug("ZhuiDebug", owner.activity.pageUrl);	    
    }
}
