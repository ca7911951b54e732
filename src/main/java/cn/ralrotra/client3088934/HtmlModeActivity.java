/*
 * Hosts a web page in a WebView as its own screen. onCreate reads the WebModeInfo and AdvInfo
 * extras, sets up the window from WebModeInfo's fullscreen and orientation flags, inflates the
 * layout and then hands further work to a PageLoadThread on a separate thread. The static
 * accessors expose private view and state fields to other classes. The back key, file-chooser
 * results and results for request 60234 steer navigation inside the WebView or back to main.
 */
package cn.ralrotra.client3088934;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.view.KeyEvent;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.ValueCallback;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.nd.analytics.NdAnalytics;

import java.util.Stack;
import java.util.concurrent.CountDownLatch;

import unnamed.AdvInfo;
import unnamed.ApiClient;
import unnamed.HideAdvertRunnable;
import unnamed.PageLoadThread;
import unnamed.PageLoader;
import unnamed.WebModeInfo;

public class HtmlModeActivity extends Activity {

    public AdvInfo advInfo;//广告
    public WebModeInfo webModeInfo;
    public WebView webView;
    public String pageTitle = "";
    public String pageUrl;
    public String baseUrl;
    /**
     * Created with the activity on the main thread, so work posted to it runs there.
     */
    public Handler handler=new Handler();
    public Stack history = new Stack();
    private LinearLayout rootLayout;
    private LinearLayout toolbarLayout;
    private PageLoader pageLoader;
    private int contentHeight;
    private int lastTouchY;
    private boolean touchDown = false;
    private ImageView refreshButton;
    private ImageView forwardButton;
    private ImageView homeButton;
    private ImageView backButton;
    private ImageView stopButton;
    private ImageView shareButton;
    private boolean dragged = false;
    private boolean advertShown = false;
    /**
     * Static with a count of one, so every instance shares it; once counted down it stays open for
     * the rest of the process, because a CountDownLatch cannot be reset.
     */
    private static CountDownLatch readyLatch=new CountDownLatch(1);
    /**
     * Held between a file-chooser request and its result under request code 1, where it is
     * answered once and cleared.
     */
    private ValueCallback fileChooserCallback;
	  /**
	   * Built at construction with this activity and handed out through getHideAdvertTask.
	   */
	  private Runnable hideAdvertTask=new HideAdvertRunnable(this);

	  /**
	   * Setters here return the value they stored, so callers can assign and use it in one
	   * expression.
	   */
	  public static int setLastTouchY(HtmlModeActivity activity, int lastTouchY) {
		  activity.lastTouchY = lastTouchY;
		  return lastTouchY;
	  }

	  public static ValueCallback setFileChooserCallback(HtmlModeActivity activity, ValueCallback fileChooserCallback) {
		  activity.fileChooserCallback = fileChooserCallback;
		  return fileChooserCallback;
	  }

	  public static ImageView setRefreshButton(HtmlModeActivity activity, ImageView refreshButton) {
		  activity.refreshButton = refreshButton;
		  return refreshButton;
	  }

	  public static LinearLayout setToolbarLayout(HtmlModeActivity activity, LinearLayout toolbarLayout) {
		  activity.toolbarLayout = toolbarLayout;
		  return toolbarLayout;
	  }

	  public static PageLoader setPageLoader(HtmlModeActivity activity, PageLoader pageLoader) {
		  activity.pageLoader = pageLoader;
		  return pageLoader;
	  }

	  public static Runnable getHideAdvertTask(HtmlModeActivity activity) {
		  return activity.hideAdvertTask;
	  }

	  public static CountDownLatch getReadyLatch() {
		  return readyLatch;
	  }

	  public static boolean setTouchDown(HtmlModeActivity activity, boolean touchDown) {
		  activity.touchDown = touchDown;
		  return touchDown;
	  }

	  public static ImageView setForwardButton(HtmlModeActivity activity, ImageView forwardButton) {
		  activity.forwardButton = forwardButton;
		  return forwardButton;
	  }

	  public static LinearLayout getRootLayout(HtmlModeActivity activity) {
		  return activity.rootLayout;
	  }

	  public static boolean setDragged(HtmlModeActivity activity, boolean dragged) {
		  activity.dragged = dragged;
		  return dragged;
	  }

	  public static ImageView setShareButton(HtmlModeActivity activity, ImageView shareButton) {
		  activity.shareButton = shareButton;
		  return shareButton;
	  }

	  public static PageLoader getPageLoader(HtmlModeActivity activity) {
		  return activity.pageLoader;
	  }

	  // 参数不参与赋值,总是置为true
	  public static boolean setAdvertShown(HtmlModeActivity activity, boolean advertShown) {
		  activity.advertShown = true;
		  return true;
	  }

	  public static ImageView setHomeButton(HtmlModeActivity activity, ImageView homeButton) {
		  activity.homeButton = homeButton;
		  return homeButton;
	  }

	  public static boolean isAdvertShown(HtmlModeActivity activity) {
		  return activity.advertShown;
	  }

	  public static ImageView getStopButton(HtmlModeActivity activity) {
		  return activity.stopButton;
	  }

	  public static ImageView setBackButton(HtmlModeActivity activity, ImageView backButton) {
		  activity.backButton = backButton;
		  return backButton;
	  }

	  public static ImageView getRefreshButton(HtmlModeActivity activity) {
		  return activity.refreshButton;
	  }

	  public static ImageView setStopButton(HtmlModeActivity activity, ImageView stopButton) {
		  activity.stopButton = stopButton;
		  return stopButton;
	  }

	  public static ImageView getForwardButton(HtmlModeActivity activity) {
		  return activity.forwardButton;
	  }

	  public static ImageView getHomeButton(HtmlModeActivity activity) {
		  return activity.homeButton;
	  }

	  public static ImageView getBackButton(HtmlModeActivity activity) {
		  return activity.backButton;
	  }

	  public static int getLastTouchY(HtmlModeActivity activity) {
		  return activity.lastTouchY;
	  }

	  public static ImageView getShareButton(HtmlModeActivity activity) {
		  return activity.shareButton;
	  }

	  public static boolean isTouchDown(HtmlModeActivity activity) {
		  return activity.touchDown;
	  }

	  public static int getContentHeight(HtmlModeActivity activity) {
		  return activity.contentHeight;
	  }

	  public static boolean isDragged(HtmlModeActivity activity) {
		  return activity.dragged;
	  }

	  public static LinearLayout getToolbarLayout(HtmlModeActivity activity) {
		  return activity.toolbarLayout;
	  }

	  public static ValueCallback getFileChooserCallback(HtmlModeActivity activity) {
		  return activity.fileChooserCallback;
	  }

	  @Override
	  protected void onCreate(Bundle savedInstanceState) {
	    	super.onCreate(savedInstanceState);
	        MyApplication.sessionManager.register(this);
	        // Only statistics type "2" needs a session set up here; onResume then starts or
	        // resumes the session for either type.
	        if(getString(R.string.zhui_statistics_type).equals("2"))
	        {
	        	ApiClient.initSession(this);
	        }
	        Intent intent = getIntent();
	        // Both extras are Serializable; webModeInfo must be present, since its flags are read
	        // right below.
	        webModeInfo = (WebModeInfo)intent.getSerializableExtra("WebModeInfo");
	        advInfo = (AdvInfo)intent.getSerializableExtra("advInfo");
	        // Screen height minus 70 pixels, so an 800-pixel display gives 730; read through
	        // getContentHeight.
	        contentHeight=getResources().getDisplayMetrics().heightPixels-70;
	        // These window features must be requested before setContentView below, or
	        // requestWindowFeature throws.
	        if (webModeInfo.fullScreen ) 
	        {
	            requestWindowFeature(Window.FEATURE_NO_TITLE);
	            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,  WindowManager.LayoutParams.FLAG_FULLSCREEN);
	        	getWindow().setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,  WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
	        }
	        else
	        {
	        	getWindow().setFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN,  WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
	        	this.setTitle(R.string.html_mode_title);
	        }
	        // Landscape wins when both flags are set; with neither, the orientation is left to the
	        // system.
	        if (webModeInfo.landscape)
	        {
	        	setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
	        }
	        else if (webModeInfo.portrait)
	        {
	        	setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
	        }
	        setContentView(R.layout.html_activity);
	        rootLayout = (LinearLayout)findViewById(R.id.root_layout);
	        // rootLayout is assigned before the loader starts, so getRootLayout returns it from
	        // then on; onCreate returns without waiting for the page.
	        new Thread(new PageLoadThread(this)).start();
	  }
    @Override
	protected void onPause() {
		super.onPause();
		// Same choice as onResume: "1" stops an NdAnalytics session, "2" pauses the ApiClient
		// session, and anything else does nothing.
		if(getString(R.string.zhui_statistics_type).equals("1"))
		{
			NdAnalytics.onStopSession(this);
		}
		else if(getString(R.string.zhui_statistics_type).equals("2"))
		{
			ApiClient.pauseSession(this);
		}
	}
	
    @Override
    public void onConfigurationChanged(Configuration newConfig) {  
        
        super.onConfigurationChanged(newConfig);  
        Configuration config = getResources().getConfiguration();  
        if (config.orientation != Configuration.ORIENTATION_LANDSCAPE) {  
            @SuppressWarnings("unused")
			int orientation = getResources().getConfiguration().orientation; 
        }  
    }

	@Override
	protected void onResume() {
		super.onResume();
		// Every exception raised in this block is dropped by the empty catch, so onResume still
		// completes.
		try{
			if(getString(R.string.zhui_statistics_type).equals("1"))
			{
				NdAnalytics.onStartSession(this);
			}
			else if(getString(R.string.zhui_statistics_type).equals("2"))
			{
				ApiClient.resumeSession(this);
			}
			if(!webModeInfo.fullScreen)
			{	
				// Outside fullscreen the title goes to the parent activity: app_name "App" and
				// pageTitle "News" give "App-News", with HTML in either part rendered by
				// Html.fromHtml.
				getParent().setTitle(Html.fromHtml(getString(R.string.app_name) + "-" + pageTitle));
			}
			else
			{
	            requestWindowFeature(Window.FEATURE_NO_TITLE);
	            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,  WindowManager.LayoutParams.FLAG_FULLSCREEN);
			}
		}
		catch(Exception e)
		{
			
		}
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean handled=false;
		// Back walks the WebView's history first. With no history left it calls
		// sessionManager.exit and returns false without passing the key to the superclass; other
		// keys go to the superclass as usual.
		if(keyCode==KeyEvent.KEYCODE_BACK){
			if(webView.canGoBack()){
				webView.goBack();
				handled=true;
			}
			else
			{
				MyApplication.sessionManager.exit();
			}
		}else{
			handled=super.onKeyDown(keyCode,event);
		}
		return handled;
	}
    
    @Override
    protected void onActivityResult(int requestCode,int resultCode,Intent intent) {     
        super.onActivityResult(requestCode, resultCode, intent);
    	Uri result ;
        switch(requestCode){
            case 1:
                // With no pending callback the result is ignored. Otherwise a missing intent or a
                // result other than RESULT_OK delivers null, so the callback gets exactly one
                // answer before it is cleared.
                if(null == fileChooserCallback) return; 

                if(null == intent) {
                    result = null;
                }
                else{
                        if (resultCode != RESULT_OK) result = null; else result = intent.getData();
                } 
                fileChooserCallback.onReceiveValue(result);
                fileChooserCallback = null;  
                break;    
            case 60234://返回、首页、刷新等
            	// Result 1 closes this page, 2 reloads it, 6 closes it and passes result 2 back to
            	// the caller, and 7 and 8 return to main; other codes do nothing.
            	switch(resultCode)
            	{
            	case 1:
            		finish();
            		break;
            	case 2:
            		webView.reload();
            		break;
            	case 6:
            		setResult(2);
            		finish();
            		break;
            	case 7:
            		Intent mainIntent = new Intent(this, main.class);
            		// CLEAR_TOP with SINGLE_TOP brings an existing main forward and delivers the
            		// intent to it rather than recreating it.
            		mainIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            		mainIntent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            		startActivity(mainIntent);
            		break;
            	case 8:
            		// Without SINGLE_TOP, CLEAR_TOP finishes and recreates an existing main that
            		// uses the standard launch mode, and the new instance sees RELOAD set to true.
            		Intent reloadIntent = new Intent(this, main.class);
            		reloadIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            		reloadIntent.putExtra("RELOAD", true);
            		startActivity(reloadIntent);
            		break;
            	default:
            		break;
            	}
            	break;
            default:
                    break;
            } 
    }

}
