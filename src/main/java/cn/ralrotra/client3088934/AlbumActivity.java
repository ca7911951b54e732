/*
 * Shows an album screen inside BaseActivity's content area. onCreate swaps whatever the base
 * layout put there for an AlbumView and routes dispatched touches to an AlbumTouchListener, both
 * built with this activity. The static accessors let other classes read and replace the private
 * fields, and each setter returns the value it stored.
 */
package cn.ralrotra.client3088934;

import android.os.Bundle;
import android.widget.Gallery;
import android.widget.TextView;

import unnamed.AlbumAdapter;
import unnamed.AlbumView;
import unnamed.AlbumTouchListener;

public class AlbumActivity extends BaseActivity {
	private String[] imageNames;
	private TextView titleView;
	private float downX;
	private float downY;
	private Gallery gallery;
	private AlbumAdapter adapter;

	public static float getDownX(AlbumActivity activity) {
		return activity.downX;
	}

	/**
	 * Returns its argument so a caller can assign and use the value in one expression.
	 */
	public static float setDownX(AlbumActivity activity, float downX) {
		activity.downX = downX;
		return downX;
	}

	public static AlbumAdapter setAdapter(AlbumActivity activity, AlbumAdapter adapter) {
		activity.adapter = adapter;
		return adapter;
	}

	public static Gallery setGallery(AlbumActivity activity, Gallery gallery) {
		activity.gallery = gallery;
		return gallery;
	}

	public static TextView setTitleView(AlbumActivity activity, TextView titleView) {
		activity.titleView = titleView;
		return titleView;
	}

	public static String[] setImageNames(AlbumActivity activity, String[] imageNames) {
		activity.imageNames = imageNames;
		return imageNames;
	}

	public static float getDownY(AlbumActivity activity) {
		return activity.downY;
	}

	public static float setDownY(AlbumActivity activity, float downY) {
		activity.downY = downY;
		return downY;
	}

	public static String[] getImageNames(AlbumActivity activity) {
		return activity.imageNames;
	}

	public static TextView getTitleView(AlbumActivity activity) {
		return activity.titleView;
	}

	public static Gallery getGallery(AlbumActivity activity) {
		return activity.gallery;
	}

	public static AlbumAdapter getAdapter(AlbumActivity activity) {
		return activity.adapter;
	}

    /** Called when the activity is first created. */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
    	try{
	        super.onCreate(savedInstanceState);
	        // Clears the children BaseActivity added so the AlbumView is the only content.
	        contentLayout.removeAllViews();
	        AlbumView rootView = new AlbumView(this, this);
	        // The touch listener is installed after the view is added, so dispatched touches reach
	        // it once the album is on screen.
	        contentLayout.addView(rootView);
	        contentLayout.setDispatchTouchListener(new AlbumTouchListener(this));
    	}
    	catch(Exception e)
    	{
    		// Any exception while building the view closes the activity instead of leaving an
    		// empty screen.
    		this.finish();
    	}
    }
}
