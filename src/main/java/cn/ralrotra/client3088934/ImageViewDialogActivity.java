/*
 * Shows one image in a dialog-style activity. The SourceID extra and the size limits go to
 * ApiClient.buildImageUrl, and AsyncImageLoader fills the image view, showing a processed default
 * image until then. The close button uses ImageViewerOpenListener, and a touch that reaches the
 * activity itself closes it. onResume and onPause run the same statistics-session choice as the
 * other activities.
 */
package cn.ralrotra.client3088934;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.MotionEvent;
import android.widget.ImageButton;
import android.widget.ImageView;

import com.nd.analytics.NdAnalytics;

import unnamed.ApiClient;
import unnamed.AsyncImageLoader;
import unnamed.BitmapUtil;
import unnamed.ImageViewerOpenListener;

public class ImageViewDialogActivity extends Activity {
	private ImageView imageView;
	private ImageButton closeButton;
	private String sourceId;
	private AsyncImageLoader imageLoader;
	private Bitmap placeholder;
	private int maxWidth;
	private int maxHeight;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		MyApplication.sessionManager.register(this);
        if(getString(R.string.zhui_statistics_type).equals("2"))
        {
        	ApiClient.initSession(this);
        }
		setContentView(R.layout.imageview_dialog_activity);
		imageLoader = new AsyncImageLoader(this);
		// The default image is converted and processed once per creation and passed to the loader
		// as the placeholder.
		placeholder = BitmapUtil.processBitmap(BitmapUtil.drawableToBitmap(getResources().getDrawable(R.drawable.product_default_image)));
		sourceId = this.getIntent().getStringExtra("SourceID");
		imageView = (ImageView)this.findViewById(R.id.imageview);
		closeButton = (ImageButton)this.findViewById(R.id.close_button);
		// Multiplying before dividing keeps integer division from turning 4/5 into zero: a 480x800
		// display gives a 384x640 limit.
		maxWidth = this.getWindowManager().getDefaultDisplay().getWidth()*4/5;
		maxHeight = this.getWindowManager().getDefaultDisplay().getHeight()*4/5;
		// The same limits are used both to build the image URL and to size the loaded image.
		imageLoader.loadImage(this, ApiClient.buildImageUrl(this, sourceId, maxWidth, maxHeight), imageView, placeholder, maxWidth, maxHeight,null,0);
		closeButton.setOnClickListener(new ImageViewerOpenListener(this));
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		if(getString(R.string.zhui_statistics_type).equals("1"))
		{
			NdAnalytics.onStartSession(this);
		}
		else if(getString(R.string.zhui_statistics_type).equals("2"))
		{
			ApiClient.resumeSession(this);
		}
	}
	
	@Override
	protected void onPause() {
		super.onPause();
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
	public boolean onTouchEvent(MotionEvent event) {
		// Called only for touches no child view consumed; the first such event finishes the
		// activity.
		this.finish();
		return super.onTouchEvent(event);
	}

	public static String getSourceId(ImageViewDialogActivity imageViewDialogActivity) {
		return imageViewDialogActivity.sourceId;
	}
}
