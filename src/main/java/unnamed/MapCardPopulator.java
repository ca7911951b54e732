/*
 * Fills the map card screen from the activity's card info. It loads a map image sized to the map
 * width and height, sets the title, address, description and phone texts, attaches the dial
 * listener and sets the title bar. It changes views, so it must run on the UI thread.
 */
package unnamed;

import cn.ralrotra.client3088934.MapCardActivity;

public final class MapCardPopulator implements Runnable {
	
	final MapCardActivity activity;
	
	public MapCardPopulator(MapCardActivity activity) {
		this.activity = activity;
	}
	
	public final void run() {
        // The map width and height are passed twice: once to build the map URL and once as the
        // target size for the image loader.
        activity.imageLoader.loadImage(activity, AppUtils.buildMapUrl(activity, MapCardActivity.getCardInfo(activity).location, MapCardActivity.getMapWidth(activity), MapCardActivity.getMapHeight(activity)), MapCardActivity.getMapImageView(activity), activity.loadHandler, MapCardActivity.getMapWidth(activity), MapCardActivity.getMapHeight(activity), null, 0);      	
    	MapCardActivity.getTitleView(activity).setText(MapCardActivity.getCardInfo(activity).title);
    	MapCardActivity.getAddressView(activity).setText(MapCardActivity.getCardInfo(activity).address);
    	MapCardActivity.getDescriptionView(activity).setText(MapCardActivity.getCardInfo(activity).description);
    	MapCardActivity.getPhoneView(activity).setText(MapCardActivity.getCardInfo(activity).phone);
    	MapCardActivity.getDialLayout(activity).setOnClickListener(new MapCardDialClickListener(this));
    	activity.setTitleBar(MapCardActivity.getCardInfo(activity).title, null);
	}
}
